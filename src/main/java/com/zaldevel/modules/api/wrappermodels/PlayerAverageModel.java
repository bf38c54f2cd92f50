/*
 * Flattens a feed player-average record into a season-average block and a season-total block of
 * doubles, plus identity fields and the feed's player object. Averages pass through
 * ApiUtils.getSingleDigit, and the three shooting percentages are first multiplied by 100. Totals
 * are copied unchanged. A null model, or a null average or total section, leaves the matching
 * fields at 0 or null, so callers can read every field without null checks on the numbers.
 */
package com.zaldevel.modules.api.wrappermodels;

import com.zaldevel.modules.api.ApiUtils;
import com.vellator.dfe.models.playeravg.DFEPlayerAverageModel;
import com.vellator.dfe.models.playeravg.PlayerAverageAvg;
import com.vellator.dfe.models.playeravg.PlayerAveragePlayer;
import com.vellator.dfe.models.playeravg.PlayerAverageTot;

public class PlayerAverageModel {
    public String uid;
    public String person_id;
    public String team_id;
    public int year;
    public String league_id;
    public String season_id;
    /**
     * The feed's player object, stored as a reference rather than copied into fields.
     */
    public PlayerAveragePlayer playerModel;
    /**
     * Season averages as shown; percentages are on a 0 to 100 scale after the conversion in the
     * constructor.
     */
    public double season_average_gp = 0, season_average_gs = 0, season_average_min = 0, season_average_fgp = 0, season_average_tpp = 0, season_average_ftp = 0;
    public double season_average_oreb = 0, season_average_dreb = 0, season_average_reb = 0, season_average_ast = 0, season_average_stl = 0, season_average_blk = 0;
    public double season_average_tov = 0, season_average_pf = 0, season_average_pts = 0;

    /**
     * Raw season totals, copied as the feed reports them.
     */
    public double season_total_gp = 0, season_total_gs = 0, season_total_min = 0, season_total_fgm = 0, season_total_fga = 0, season_total_tpm = 0;
    public double season_total_tpa = 0, season_total_ftm = 0, season_total_fta = 0, season_total_oreb = 0, season_total_dreb = 0, season_total_reb = 0;
    public double season_total_ast = 0, season_total_stl = 0, season_total_blk = 0, season_total_tov = 0, season_total_pf = 0, season_total_pts = 0;

    public PlayerAverageModel(DFEPlayerAverageModel model) {
        if (model != null) {
            this.uid = model.getUid();
            this.person_id = model.getPlayerId();
            this.team_id = model.getTeamId();
            this.year = model.getYear();
            this.league_id = model.getLeague_id();
            this.season_id = model.getSeason_id();
            // Left null when the feed has no player object.
            if (model.getPlayer() != null) {
                this.playerModel = model.getPlayer();
            }
            if (model.getSeasonAverage() != null) {
                PlayerAverageAvg models = model.getSeasonAverage();

                season_average_gp = ApiUtils.getSingleDigit(models.getGamesPlayed());
                season_average_gs = ApiUtils.getSingleDigit(models.getGamesStarted());
                season_average_min = ApiUtils.getSingleDigit(models.getMinutesPerGame());
                // The feed gives a fraction, so 0.456 is passed on as 45.6 before getSingleDigit
                // is applied.
                season_average_fgp = ApiUtils.getSingleDigit(models.getFieldGoalPercntg() * 100);
                season_average_tpp = ApiUtils.getSingleDigit(models.getThreePointPercntg() * 100);
                season_average_ftp = ApiUtils.getSingleDigit(models.getFreeThrowPercntg() * 100);
                season_average_oreb = ApiUtils.getSingleDigit(models.getOffensiveRebounds());
                season_average_dreb = ApiUtils.getSingleDigit(models.getDefensiveRebounds());
                season_average_reb = ApiUtils.getSingleDigit(models.getRebounds());
                season_average_ast = ApiUtils.getSingleDigit(models.getAssists());
                season_average_stl = ApiUtils.getSingleDigit(models.getSteal());
                season_average_blk = ApiUtils.getSingleDigit(models.getBlocks());
                season_average_tov = ApiUtils.getSingleDigit(models.getTurnovers());
                season_average_pf = ApiUtils.getSingleDigit(models.getFouls());
                season_average_pts = ApiUtils.getSingleDigit(models.getPoints());
            }

            // Totals skip getSingleDigit, so values such as made and attempted counts keep their
            // full precision.
            if (model.getSeasonTotal() != null) {
                PlayerAverageTot models = model.getSeasonTotal();
                season_total_gp = models.getGamesPlayed();
                season_total_gs = models.getGamesStarted();
                // Read from getMinutesPerGame even though it fills the total-minutes field; the
                // value is copied as the feed supplies it.
                season_total_min = models.getMinutesPerGame();
                season_total_fgm = models.getFieldGoalsMade();
                season_total_fga = models.getFieldGoalsAttempted();
                season_total_tpm = models.getThreePointersMade();
                season_total_tpa = models.getThreePointersAttempted();
                season_total_ftm = models.getFreeThrowsMade();
                season_total_fta = models.getFreeThrowsAttempted();
                season_total_oreb = models.getOffensiveRebounds();
                season_total_dreb = models.getDefensiveRebounds();
                season_total_reb = models.getRebounds();
                season_total_ast = models.getAssists();
                season_total_stl =  models.getSteal();
                season_total_blk =  models.getBlocks();
                season_total_tov = models.getTurnovers();
                season_total_pf = models.getFouls();
                season_total_pts = models.getPoints();
            }

        }

    }
}
