/*
 * Holds a team's season stat line: advanced ratings, per-game values with league ranks, shooting
 * percentages with made and attempted totals, turnovers, and league, year and season keys. Three
 * constructors fill it: from a stored TeamStatsDBModel, from a DFETeamStatsModel plus a
 * caller-supplied year, league id and season id, or from a JSONObject. Each source fills a
 * different subset. Only the DFE path sets game_played and season_id, only the DB and JSON paths
 * set the advanced fields, and the DFE path never sets oppg_rank. Any field a path does not set
 * stays 0 or null.
 */
package com.zaldevel.modules.api.wrappermodels;

import com.zaldevel.modules.api.ApiUtils;
import com.zaldevel.modules.api.database.dbmodels.TeamStatsDBModel;
import com.vellator.dfe.models.teamstats.DFETeamStatsModel;

import org.json.JSONObject;

public class TeamStatsModel {


    public String _id, team_id;
    public float adv_off_rtg, adv_def_rtg, adv_efg_pct, adv_pace, adv_ast_pct;
    public float adv_reb_pct;
    public float ppg_value, oppg_value;
    /**
     * Ranks are kept as text: the DFE path converts league ranks through
     * ApiUtils.getNumberPostfix, while the DB and JSON paths copy the rank strings as they are.
     */
    public String ppg_rank, oppg_rank;
    public String rpg_rank;
    public float apg_value, rpg_value;
    public String apg_rank;
    public float spg_value;
    public String spg_rank;
    public float bpg_value;
    public String bpg_rank;
    public String fgp_rank, tpp_rank, ftp_rank;
    public float fgp_value, tpp_value, ftp_value;
    /**
     * The _ma and _at fields hold the made and attempted totals behind each shooting percentage;
     * no constructor passes them through getSingleDigit.
     */
    public float fgp_ma, fgp_at;
    public float tpp_ma, tpp_at;
    public float ftp_ma, ftp_at;
    public float tov_value;
    public String tov_rank;
    public String season_id;
    public int league_id, league_year;
    public int game_played;

    /**
     * Passes each stored value through getSingleDigit and narrows it to float, and copies the
     * ranks as they are; game_played and season_id are not read here and stay 0 and null.
     */
    public TeamStatsModel(TeamStatsDBModel model) {
        if (model != null) {

            this._id = model.uid;
            this.team_id = model.team_id;
            this.adv_off_rtg = (float) ApiUtils.getSingleDigit(model.adv_off_rtg);
            this.adv_def_rtg = (float) ApiUtils.getSingleDigit(model.adv_def_rtg);
            this.adv_efg_pct = (float) ApiUtils.getSingleDigit(model.adv_efg_pct);
            this.adv_pace = (float) ApiUtils.getSingleDigit(model.adv_pace);
            this.adv_ast_pct = (float) ApiUtils.getSingleDigit(model.adv_ast_pct);
            this.adv_reb_pct = (float) ApiUtils.getSingleDigit(model.adv_reb_pct);

            this.ppg_value = (float) ApiUtils.getSingleDigit(model.ppg_value);
            this.ppg_rank = model.ppg_rank;
            this.oppg_value = (float) ApiUtils.getSingleDigit(model.oppg_value);
            this.oppg_rank = model.oppg_rank;
            this.rpg_rank = model.rpg_rank;
            this.rpg_value = (float) ApiUtils.getSingleDigit(model.rpg_value);
            this.apg_value = (float) ApiUtils.getSingleDigit(model.apg_value);
            this.apg_rank = model.apg_rank;
            this.spg_value = (float) ApiUtils.getSingleDigit(model.spg_value);
            this.spg_rank = model.spg_rank;
            this.bpg_value = (float) ApiUtils.getSingleDigit(model.bpg_value);
            this.bpg_rank = model.bpg_rank;


            // Stored percentages are not multiplied by 100 on this path.
            this.fgp_value = (float) ApiUtils.getSingleDigit(model.fgp_value);
            this.fgp_rank = model.fgp_rank;
            this.fgp_ma = (float) model.fgp_ma;
            this.fgp_at = (float) model.fgp_at;

            this.tpp_value = (float) ApiUtils.getSingleDigit(model.tpp_value);
            this.tpp_rank = model.tpp_rank;
            this.tpp_ma = (float) model.tpp_ma;
            this.tpp_at = (float) model.tpp_at;

            this.ftp_value = (float) ApiUtils.getSingleDigit(model.ftp_value);
            this.ftp_rank = model.ftp_rank;
            this.ftp_ma = (float) model.ftp_ma;
            this.ftp_at = (float) model.ftp_at;

            this.tov_value = (float) ApiUtils.getSingleDigit(model.tov_value);
            this.tov_rank = model.tov_rank;


            this.league_id = model.league_id;
            this.league_year = model.league_year;

        }
    }

    /**
     * year, leagueId and seasonId come from the caller rather than from the model.
     */
    public TeamStatsModel(DFETeamStatsModel model, int year, String leagueId, String seasonId) {
        if (model != null) {
            this._id = model.getUid();
            this.team_id = model.getTeamid();
            this.game_played = model.getGamesPlayed();

            // Each stat group getter is dereferenced directly, so a null group would throw
            // NullPointerException out of the constructor.
            this.ppg_value = (float) ApiUtils.getSingleDigit(model.getPoints().getValue());
            this.ppg_rank = ApiUtils.getNumberPostfix(model.getPoints().getLeagueRank());
            // oppg_value comes from the opponent per-game value in the points group; no opponent
            // rank is read, so oppg_rank stays null.
            this.oppg_value = (float) ApiUtils.getSingleDigit(model.getPoints().getOpponentTeamValuePerGame());
            this.rpg_rank = ApiUtils.getNumberPostfix(model.getRebounds().getLeagueRank());
            this.rpg_value = (float) ApiUtils.getSingleDigit(model.getRebounds().getValue());
            this.apg_value = (float) ApiUtils.getSingleDigit(model.getAssists().getValue());
            this.apg_rank = ApiUtils.getNumberPostfix(model.getAssists().getLeagueRank());
            this.spg_value = (float) ApiUtils.getSingleDigit(model.getSteals().getValue());
            this.spg_rank = ApiUtils.getNumberPostfix(model.getSteals().getLeagueRank());
            this.bpg_value = (float) ApiUtils.getSingleDigit(model.getBlocks().getValue());
            this.bpg_rank = ApiUtils.getNumberPostfix(model.getBlocks().getLeagueRank());

            // Shooting percentages are scaled by 100 before getSingleDigit, so a source value of
            // 0.465 is passed as 46.5; the made and attempted totals are stored unchanged.
            this.fgp_value = (float) ApiUtils.getSingleDigit(model.getFieldGoalPercntg().getValue() * 100);
            this.fgp_rank = ApiUtils.getNumberPostfix(model.getFieldGoalPercntg().getLeagueRank());
            this.fgp_ma = model.getFieldGoalPercntg().getValueMade();
            this.fgp_at = model.getFieldGoalPercntg().getValueAttempted();

            this.tpp_value = (float) ApiUtils.getSingleDigit(model.getThreePointersPercntg().getValue() * 100);
            this.tpp_rank = ApiUtils.getNumberPostfix(model.getThreePointersPercntg().getLeagueRank());
            this.tpp_ma = model.getThreePointersPercntg().getValueMade();
            this.tpp_at = model.getThreePointersPercntg().getValueAttempted();


            this.ftp_value = (float) ApiUtils.getSingleDigit(model.getFreeThrowPercntg().getValue() * 100);
            this.ftp_rank = ApiUtils.getNumberPostfix(model.getFreeThrowPercntg().getLeagueRank());
            this.ftp_ma = model.getFreeThrowPercntg().getValueMade();
            this.ftp_at = model.getFreeThrowPercntg().getValueAttempted();

            this.tov_value = (float) ApiUtils.getSingleDigit(model.getTurnovers().getValue());
            this.tov_rank = ApiUtils.getNumberPostfix(model.getTurnovers().getLeagueRank());

            // A null or non-numeric leagueId throws NumberFormatException out of the constructor,
            // before league_year and season_id are assigned.
            this.league_id = Integer.parseInt(leagueId);
            this.league_year = year;
            this.season_id = seasonId;
        }

    }

    /**
     * Reads a flattened JSON form with "uid", "team_id", "league_id" and "league_year" keys, an
     * "adv_stats" object, and a "stats" object whose entries hold "value" and "rank" plus, for
     * shooting, "ma" and "at". Values are stored as read, with no getSingleDigit and no scaling.
     */
    public TeamStatsModel(JSONObject object) {
        if (object != null) {
            // optString yields an empty string and optInt yields 0 when the key is missing.
            this._id = object.optString("uid");
            this.team_id = object.optString("team_id");
            this.league_id = object.optInt("league_id");
            this.league_year = object.optInt("league_year");

            JSONObject AdvObj = object.optJSONObject("adv_stats");
            // A missing or empty object is skipped and leaves its fields at 0; a present object
            // that lacks one key gives that field NaN, since optDouble returns NaN by default.
            if (AdvObj != null && AdvObj.length() > 0) {
                adv_off_rtg = (float) AdvObj.optDouble("off_rtg");
                adv_def_rtg = (float) AdvObj.optDouble("def_rtg");
                adv_efg_pct = (float) AdvObj.optDouble("efg_pct");
                adv_pace = (float) AdvObj.optDouble("pace");
                adv_ast_pct = (float) AdvObj.optDouble("ast_pct");
                adv_reb_pct = (float) AdvObj.optDouble("reb_pct");
            }

            JSONObject statsObj = object.optJSONObject("stats");
            // Each stat entry is read only when it is present and non-empty, so an absent entry
            // leaves its value at 0 and its rank null.
            if (statsObj != null) {

                JSONObject ppgObj = statsObj.optJSONObject("ppg");
                if (ppgObj != null && ppgObj.length() > 0) {
                    this.ppg_value = (float) ppgObj.optDouble("value");
                    this.ppg_rank = ppgObj.optString("rank");
                }

                JSONObject oppgObj = statsObj.optJSONObject("oppg");
                if (oppgObj != null && oppgObj.length() > 0) {
                    this.oppg_value = (float) oppgObj.optDouble("value");
                    this.oppg_rank = oppgObj.optString("rank");
                }

                JSONObject rpgObj = statsObj.optJSONObject("rpg");
                if (rpgObj != null && rpgObj.length() > 0) {
                    this.rpg_rank = rpgObj.optString("rank");
                    this.rpg_value = (float) rpgObj.optDouble("value");
                }

                JSONObject apgObj = statsObj.optJSONObject("apg");
                if (apgObj != null && apgObj.length() > 0) {
                    this.apg_value = (float) apgObj.optDouble("value");
                    this.apg_rank = apgObj.optString("rank");
                }

                JSONObject spgObj = statsObj.optJSONObject("spg");
                if (spgObj != null && spgObj.length() > 0) {
                    this.spg_value = (float) spgObj.optDouble("value");
                    this.spg_rank = spgObj.optString("rank");
                }

                JSONObject bpgObj = statsObj.optJSONObject("bpg");
                if (bpgObj != null && bpgObj.length() > 0) {
                    this.bpg_value = (float) bpgObj.optDouble("value");
                    this.bpg_rank = bpgObj.optString("rank");
                }

                JSONObject fgpObj = statsObj.optJSONObject("fgp");
                if (fgpObj != null && fgpObj.length() > 0) {
                    this.fgp_value = (float) fgpObj.optDouble("value");
                    this.fgp_rank = fgpObj.optString("rank");
                    this.fgp_ma = (float) fgpObj.optDouble("ma");
                    this.fgp_at = (float) fgpObj.optDouble("at");
                }

                JSONObject tppObj = statsObj.optJSONObject("tpp");
                if (tppObj != null && tppObj.length() > 0) {
                    this.tpp_value = (float) tppObj.optDouble("value");
                    this.tpp_rank = tppObj.optString("rank");
                    this.tpp_ma = (float) tppObj.optDouble("ma");
                    this.tpp_at = (float) tppObj.optDouble("at");

                }

                JSONObject ftpObj = statsObj.optJSONObject("ftp");
                if (ftpObj != null && ftpObj.length() > 0) {
                    this.ftp_value = (float) ftpObj.optDouble("value");
                    this.ftp_rank = ftpObj.optString("rank");
                    this.ftp_ma = (float) ftpObj.optDouble("ma");
                    this.ftp_at = (float) ftpObj.optDouble("at");
                }

                // tov is the last entry read; game_played and season_id are not read from the JSON
                // and stay 0 and null.
                JSONObject tovObj = statsObj.optJSONObject("tov");
                if (tovObj != null && tovObj.length() > 0) {
                    this.tov_value = (float) tovObj.optDouble("value");
                    this.tov_rank = tovObj.optString("rank");

                }
            }

        }
    }
}
