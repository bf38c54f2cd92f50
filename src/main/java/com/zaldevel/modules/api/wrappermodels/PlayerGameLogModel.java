/*
 * Represents one row of a player's game log, built either from a JSON object or from a feed
 * game-log model. Both paths fill the same shooting, rebound, playmaking and league fields. The
 * text fields opp, result, date and res start as "-" and keep that only when the input is null.
 * From JSON, res and result both come from the "res" key. From the feed, result comes from a
 * separate res_diff value.
 */
package com.zaldevel.modules.api.wrappermodels;

import android.content.Context;

import com.zaldevel.modules.api.ApiUtils;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;

import org.json.JSONObject;

public class PlayerGameLogModel {
    public String player_id;
    /**
     * Box-score numbers; from JSON a missing key becomes NaN, because that is optDouble's default.
     */
    public double pts;
    public double fgm;
    public double fga;
    public double fgp;
    public double tpm;
    public double tpa;
    public double tpp;
    public double ftm;
    public double fta;
    public double ftp;
    public double oreb;
    public double dreb;
    public double reb;
    public double ast;
    public double stl;
    public double blk;
    public double tov;
    public double pf;
    public double pm;
    /**
     * From JSON a missing key gives 0; from the feed a non-numeric id also falls back to 0.
     */
    public int league_id;
    public int league_year;

    /**
     * Placeholders shown when no source populated the text fields.
     */
    public String opp = "-", result = "-", date = "-", res = "-";

    public PlayerGameLogModel(Context context, JSONObject object) {
        if (object != null) {
            // optString yields an empty string, not "-", for a missing key, so a present object
            // always replaces the placeholders.
            this.player_id = object.optString("player_id");
            this.res = object.optString("res");
            this.pts = object.optDouble("pts");
            this.fgm = object.optDouble("fgm");
            this.fga = object.optDouble("fga");
            this.fgp = object.optDouble("fgp");
            this.tpm = object.optDouble("tpm");
            this.tpa = object.optDouble("tpa");
            this.tpp = object.optDouble("tpp");
            this.ftm = object.optDouble("ftm");
            this.fta = object.optDouble("fta");
            this.ftp = object.optDouble("ftp");
            this.oreb = object.optDouble("oreb");
            this.dreb = object.optDouble("dreb");
            this.reb = object.optDouble("reb");
            this.ast = object.optDouble("ast");
            this.stl = object.optDouble("stl");
            this.blk = object.optDouble("blk");
            this.tov = object.optDouble("tov");
            this.pf = object.optDouble("pf");
            this.pm = object.optDouble("pm");
            this.league_id = object.optInt("league_id");
            this.league_year = object.optInt("league_year");

            this.date = object.optString("date");
            this.opp = object.optString("opp");
            // Same key as res above, so both fields hold the same text on this path.
            this.result = object.optString("res");
        }
    }

    public PlayerGameLogModel(DFEGamePlayerLogModel model) {
        if (model != null) {
            this.player_id = model.getPlayerid();
            this.res = model.getRes();
            this.pts = model.getPoints();
            this.fgm = model.getFieldGoalsMade();
            this.fga = model.getFieldGoalsAttempted();
            // Unlike PlayerAverageModel, percentages are not multiplied by 100 here and are stored
            // on the feed's own scale.
            this.fgp = ApiUtils.getSingleDigit(model.getFg_pct());
            this.tpm = model.getThreePointersMade();
            this.tpa = model.getThreePointersAttempted();
            this.tpp = ApiUtils.getSingleDigit(model.getTp_pct());
            this.ftm = model.getFreeThrowsMade();
            this.fta = model.getFreeThrowsAttempted();
            this.ftp = ApiUtils.getSingleDigit(model.getFt_pct());
            this.oreb = model.getOffensiveRebounds();
            this.dreb = model.getDefensiveRebounds();
            this.reb = model.getRebounds();
            this.ast = model.getAssists();
            this.stl = model.getSteals();
            this.blk = model.getBlocks();
            this.tov = model.getTurnovers();
            this.pf = model.getFouls();
            this.pm = model.getPlusMinus();
            try {
                // The feed supplies league id as text; a parse failure prints the stack trace and
                // stores 0 instead of aborting construction.
                this.league_id = Integer.parseInt(model.getLeagueId());
            } catch (Exception e) {
                e.printStackTrace();
                this.league_id = 0;
            }
            this.league_year = model.getYear();

            // The feed gives game time as an epoch value, which AppUtils.convertDateEpoch turns
            // into the display string.
            this.date = AppUtils.convertDateEpoch(model.getGameTime());
            this.opp = model.getOpp_ta();
            this.result = model.getRes_diff();
        }
    }
}
