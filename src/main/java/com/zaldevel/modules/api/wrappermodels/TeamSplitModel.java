/*
 * Holds one split of a team's stats, labelled by month and date, together with league keys. It is
 * built either from a stored TeamSplitDBModel, copied field for field, or from a
 * DFETeamSplitModel, where counts become ints and percentages go through ApiUtils.getSingleDigit.
 * A null source leaves the strings null and the numbers 0.
 */
package com.zaldevel.modules.api.wrappermodels;

import com.zaldevel.modules.api.ApiUtils;
import com.zaldevel.modules.api.database.dbmodels.TeamSplitDBModel;
import com.vellator.dfe.models.teamsplit.DFETeamSplitModel;

public class TeamSplitModel {
    public String month;
    public int totalGame;
    public int points;
    public int fieldGoal;
    public double fieldGoalPercentage;
    public double threePoints;

    public double ftPercent;
    public int oreb;
    public int dreb;
    public int reb;
    public int ast;
    public int stl;
    public int to;
    public int pf;
    public String date;
    public int league_id;
    public int league_year;

    public TeamSplitModel(TeamSplitDBModel model) {
        if (model != null) {
            this.month = model.month;
            this.totalGame = model.totalGame;
            this.points = model.points;
            this.fieldGoal = model.fieldGoal;
            this.fieldGoalPercentage = model.fieldGoalPercentage;
            this.threePoints = model.threePoints;
            this.ftPercent = model.ftPercent;
            this.oreb = model.oreb;
            this.dreb = model.dreb;
            this.reb = model.reb;
            this.ast = model.ast;
            this.stl = model.stl;
            this.to = model.to;
            this.pf = model.pf;
            this.date = model.date;
            this.league_id = model.league_id;
            this.league_year = model.league_year;
        }
    }

    public TeamSplitModel(DFETeamSplitModel model) {
        if (model != null) {
            this.month = model.getMonth();
            this.totalGame = model.getG();
            // The (int) casts drop any fractional part toward zero, so a value of 112.7 points is
            // stored as 112.
            this.points = (int) model.getPoints();
            this.fieldGoal = (int) model.getFg();
            // Percentages are passed to getSingleDigit as returned, with no scaling by 100.
            this.fieldGoalPercentage = ApiUtils.getSingleDigit(model.getFg_pct());
            this.threePoints = ApiUtils.getSingleDigit(model.getTp_pct());
            this.ftPercent = ApiUtils.getSingleDigit(model.getFt_pct());
            this.oreb = (int) model.getOffensiveRebounds();
            this.dreb = (int) model.getDefensiveRebounds();
            this.reb = (int) model.getRebounds();
            this.ast = (int) model.getAssists();
            this.stl = (int) model.getSteal();
            this.to = (int) model.getTo();
            this.pf = (int) model.getFouls();
            this.date = model.getDate();
            // A null or non-numeric league id throws NumberFormatException out of the constructor,
            // after the fields above are set and before league_year is assigned.
            this.league_id = Integer.parseInt(model.getLeague_id());
            this.league_year = model.getYear();
        }
    }

}
