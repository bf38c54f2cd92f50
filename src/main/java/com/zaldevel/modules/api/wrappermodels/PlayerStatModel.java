/*
 * Condenses a feed player-stats record into career figures and current-season figures, each passed
 * through AppUtils.convertFloat. Career values come from the single career object. Season values
 * come from only the first entry of the season list. Percentages are multiplied by 100 first. Any
 * missing section leaves its fields at 0.0.
 */
package com.zaldevel.modules.api.wrappermodels;

import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.models.playerstats.DFEPlayerStatsModel;
import com.vellator.dfe.models.playerstats.PlayerStatsCa;
import com.vellator.dfe.models.playerstats.PlayerStatsSa;

public class PlayerStatModel {

    public String player_id;
    /**
     * Career per-game figures; 0.0 when the feed has no career section.
     */
    public double career_ppg = 0.0;
    public double career_fgp = 0.0;
    public double career_rpg = 0.0;
    public double career_ast = 0.0;
    public double career_stl = 0.0;
    public double career_blk = 0.0;
    /**
     * Season figures; 0.0 when the season list is null or empty.
     */
    public double season_mins = 0.0;
    public double season_ppg = 0.0;
    public double season_fgp = 0.0;
    public double season_rpg = 0.0;
    public double season_ast = 0.0;
    public double season_blk = 0.0;
    public double season_stl = 0.0;
    public double season_ftp = 0.0;
    public double season_tpt = 0.0;

    public PlayerStatModel(DFEPlayerStatsModel model) {
        if (model != null) {
            this.player_id = model.getPid();
            if (model.getCa() != null) {
                PlayerStatsCa getCa = model.getCa();
                if (getCa != null) {
                    this.career_ppg = AppUtils.convertFloat(getCa.getPts(), 1);
                    // The feed gives a fraction, so 0.478 is passed as 47.8.
                    this.career_fgp = AppUtils.convertFloat(getCa.getFgp() *100,1);
                    this.career_rpg = AppUtils.convertFloat(getCa.getReb(), 1);
                    this.career_ast = AppUtils.convertFloat(getCa.getAst(), 1);
                    // Career steals use a second argument of 2, while every other value here uses
                    // 1.
                    this.career_stl = AppUtils.convertFloat(getCa.getStl(), 2);
                    this.career_blk = AppUtils.convertFloat(getCa.getBlk(), 1);
                }
            }
            if (model.getSa() != null && !model.getSa().isEmpty()) {
                // Later entries in the season list are ignored.
                PlayerStatsSa getSa = model.getSa().get(0);
                if (getSa != null) {
                    this.season_mins = AppUtils.convertFloat(getSa.getMin(), 1);
                    this.season_ppg = AppUtils.convertFloat(getSa.getPts(), 1);
                    this.season_fgp = AppUtils.convertFloat(getSa.getFieldGoalPercentage() * 100, 1);
                    this.season_rpg = AppUtils.convertFloat(getSa.getReb(), 1);
                    this.season_ast = AppUtils.convertFloat(getSa.getAst(), 1);
                    this.season_blk = AppUtils.convertFloat(getSa.getBlk(), 1);
                    this.season_stl = AppUtils.convertFloat(getSa.getStl(), 1);
                    this.season_ftp = AppUtils.convertFloat(getSa.getFreeThrowPercentage() * 100, 1);
                    this.season_tpt = AppUtils.convertFloat(getSa.getThreePointPercentage() * 100, 1);
                }
            }
        }

    }

}
