/*
 * Holds one team's statistics for one game as plain public fields, filled either from a JSON
 * object or from a GameDetailGameTeamStats instance. Both constructors set the same fields, so
 * callers can treat the result alike whatever the source. A null source leaves every field at its
 * Java default: null strings, zero counts and 0.0 percentages.
 */
package com.zaldevel.modules.api.wrappermodels;

import com.vellator.dfe.models.gamedetail.GameDetailGameTeamStats;

import org.json.JSONObject;

public class GameTeamStatsModel {

    /**
     * Filled from the "uid" key in JSON or from the stats object's primary key, never from an
     * "_id" key.
     */
    public String _id;
    public String team_id;
    public String game_id;
    public int fga;
    public int fgm;
    public int tpa;
    public int tpm;
    public int fta;
    public int ftm;
    public int oreb;
    public int dreb;
    public int reb;
    public int ast;
    public int stl;
    public int blk;
    public int pf;
    public int tov;
    public int tf;
    public int fbpts;
    public int fbptsa;
    public int fbptsm;
    public int pip;
    public int pipa;
    public int pipm;
    public int ble;
    public int bpts;
    /**
     * The percentages are stored as the source gives them; nothing here derives them from the made
     * and attempted counts.
     */
    public double fgp;
    public double tpp;
    public double ftp;

    /**
     * Reads each field from the JSON key of the same name, except _id, which comes from "uid". A
     * missing or non-numeric integer key becomes 0 through optInt, and a missing string becomes
     * empty through optString, so a partial object still yields a usable model.
     */
    public GameTeamStatsModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            this._id = jsonObject.optString("uid");
            this.team_id = jsonObject.optString("team_id");
            this.game_id = jsonObject.optString("game_id");
            this.fga = jsonObject.optInt("fga");
            this.fgm = jsonObject.optInt("fgm");
            this.tpa = jsonObject.optInt("tpa");
            this.tpm = jsonObject.optInt("tpm");
            this.fta = jsonObject.optInt("fta");
            this.ftm = jsonObject.optInt("ftm");
            this.oreb = jsonObject.optInt("oreb");
            this.dreb = jsonObject.optInt("dreb");
            this.reb = jsonObject.optInt("reb");
            this.ast = jsonObject.optInt("ast");
            this.stl = jsonObject.optInt("stl");
            this.blk = jsonObject.optInt("blk");
            this.pf = jsonObject.optInt("pf");
            this.tov = jsonObject.optInt("tov");
            this.tf = jsonObject.optInt("tf");
            this.fbpts = jsonObject.optInt("fbpts");
            this.fbptsa = jsonObject.optInt("fbptsa");
            this.fbptsm = jsonObject.optInt("fbptsm");
            this.pip = jsonObject.optInt("pip");
            this.pipa = jsonObject.optInt("pipa");
            this.pipm = jsonObject.optInt("pipm");
            this.ble = jsonObject.optInt("ble");
            this.bpts = jsonObject.optInt("bpts");
            // The explicit 0.0 default matters because optDouble without it returns NaN for a
            // missing key, and NaN would then spread through any arithmetic or display that uses
            // these percentages.
            this.fgp = jsonObject.optDouble("fgp", 0.0);
            this.tpp = jsonObject.optDouble("tpp", 0.0);
            this.ftp = jsonObject.optDouble("ftp", 0.0);
        }
    }

    /**
     * Copies values from the stats object's getters and uses its primary key as _id. The team and
     * game ids come from the arguments instead, so the caller decides which team and game the row
     * belongs to.
     */
    public GameTeamStatsModel(GameDetailGameTeamStats gameDetailGameTeamStats, String teamId, String gameuId) {
        if (gameDetailGameTeamStats != null) {
            this._id = gameDetailGameTeamStats.getPrimaryKey();
            this.team_id = teamId;
            this.game_id = gameuId;
            this.fga = gameDetailGameTeamStats.getFieldGoalsAttempted();
            this.fgm = gameDetailGameTeamStats.getFieldGoalsMade();
            this.tpa = gameDetailGameTeamStats.getThreePointersAttempted();
            this.tpm = gameDetailGameTeamStats.getThreePointersMade();
            this.fta = gameDetailGameTeamStats.getFreeThrowsAttempted();
            this.ftm = gameDetailGameTeamStats.getFreeThrowsMade();
            this.oreb = gameDetailGameTeamStats.getOffensiveRebounds();
            this.dreb = gameDetailGameTeamStats.getDefensiveRebounds();
            this.reb = gameDetailGameTeamStats.getRebounds();
            this.ast = gameDetailGameTeamStats.getAssists();
            this.stl = gameDetailGameTeamStats.getSteals();
            this.blk = gameDetailGameTeamStats.getBlocks();
            this.pf = gameDetailGameTeamStats.getFouls();
            this.tov = gameDetailGameTeamStats.getTurnovers();
            this.tf = gameDetailGameTeamStats.getTeamTechnicalFouls();
            this.fbpts = gameDetailGameTeamStats.getFastBreakPoints();
            this.fbptsa = gameDetailGameTeamStats.getFastBreakPointsAttempted();
            this.fbptsm = gameDetailGameTeamStats.getFastBreakPointsMade();
            this.pip = gameDetailGameTeamStats.getPointsInPaint();
            this.pipa = gameDetailGameTeamStats.getPointsInPaintAttempted();
            this.pipm = gameDetailGameTeamStats.getPointsInPaintMade();
            this.ble = gameDetailGameTeamStats.getBiggestLead();
            this.bpts = gameDetailGameTeamStats.getBenchPoints();
            this.fgp = gameDetailGameTeamStats.getFg_pct();
            this.tpp = gameDetailGameTeamStats.getTp_pct();
            this.ftp = gameDetailGameTeamStats.getFt_pct();
        }
    }
}
