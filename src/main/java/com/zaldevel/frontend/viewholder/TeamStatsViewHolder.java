/*
 * Fills one row of a team stats table split by month. A total row only sets its title text and the
 * title's spoken description. A detail row fills every stat cell and sets a description on the
 * container, using per-game averages when isPerGameData is true and raw totals otherwise. Per-game
 * values are totals divided by the split's game count, while the three percentage fields are never
 * divided. A second overload takes a player statistics record and only sets the title for total
 * rows.
 */
package com.zaldevel.frontend.viewholder;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevel.modules.api.database.dbmodels.PlayerStaticsDBModel;
import com.zaldevel.modules.api.wrappermodels.TeamSplitModel;
import com.zaldevel.utilities.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamStatsViewHolder {

    public TextView gTextView,
            ptsTextView,
            fgTextView,
            fgPercentTextView,
            tppPecentTextView,
            ftPercentTextView,
            orebTextView,
            drebTextView,
            rebTextView,
            toTextView,
            pfTextView, astTextView, stlTextView, avgRowTitle;


    public LinearLayout detailContainer;

    /**
     * Acts only on a total row, where the title shows the record's player_id. A detail row is left
     * unchanged.
     */
    public void populateData(PlayerStaticsDBModel playerStaticsDBModel,int position, boolean isPerGameData, Context context, ArrayList<List<String>> seasonStatsList, boolean isTotalRow){

        if(isTotalRow){
            avgRowTitle.setText(""+playerStaticsDBModel.player_id);
        }
    }


    public void populateData(String teamId,boolean isPerGameData, Context context, TeamSplitModel teamSplit, boolean isTotalRow){

        if(isTotalRow){
            // Capitalises the first letter of the month, so "january" becomes "January". An empty
            // month string makes substring(0,1) throw StringIndexOutOfBoundsException.
            avgRowTitle.setText(teamSplit.month.substring(0,1).toUpperCase()+teamSplit.month.substring(1));

            // Total row only carries the accessibility description on its title
            if(isPerGameData){
                // Widening the count to double makes each division floating-point. For example,
                // 2200 points over 20 games gives 110.0. Zero games gives Infinity, or NaN when
                // the total is also zero.
                int totalGame = teamSplit.totalGame;
                double gPoints = totalGame;

                // The three percentages are spoken as stored, while every other stat is divided by
                // the game count.
                AppUtils.setContentDescription(avgRowTitle, "for month "+ teamSplit.month + " . total games are"+ totalGame +" . points "+teamSplit.points/gPoints + " . field goal "+teamSplit.fieldGoal/gPoints +" . field goal percentage "+teamSplit.fieldGoalPercentage + " .  three points "+teamSplit.threePoints + " . Free Throw percent "+teamSplit.ftPercent + " . offensive rebounds "+teamSplit.oreb/gPoints +" .  defensive rebounds "+teamSplit.dreb/gPoints + " . rebounds "+teamSplit.reb/gPoints + " . assists "+ teamSplit.ast/gPoints +" . steals "+ teamSplit.stl/gPoints +" . Turnovers "+teamSplit.to/gPoints+" . Personal Foul" + teamSplit.pf/gPoints);

            } else {

                // The totals variant speaks every field as stored, with no division.
                AppUtils.setContentDescription(avgRowTitle, "for month "+ teamSplit.month + " .  total games are "+teamSplit.totalGame +" . points "+teamSplit.points + " .  field goal "+teamSplit.fieldGoal +" .  field goal percentage "+teamSplit.fieldGoalPercentage + " . three points "+teamSplit.threePoints + " .  Free Throw percent "+teamSplit.ftPercent + " .  offensive rebounds "+ teamSplit.oreb +" . defensive rebounds "+ teamSplit.dreb + " . rebounds "+ teamSplit.reb + " . assists "+ teamSplit.ast +" . steals "+ teamSplit.stl +" . Turnovers "+ teamSplit.to +" . Personal Foul "+ teamSplit.pf);
            }

        }else{

            if(isPerGameData){
                // Held as a double so the divisions below are not integer divisions. For example,
                // 95 offensive rebounds over 10 games gives 9.5, where integer division would have
                // given 9.
                double gPoints = teamSplit.totalGame;
                gTextView.setText(""+teamSplit.totalGame);

                double points = teamSplit.points/gPoints;
                // The cell shows the AppUtils.convertFloat result with argument 1. The description
                // built below uses the double as computed, so the screen and the spoken text can
                // differ in digits.
                ptsTextView.setText(""+ AppUtils.convertFloat(points, 1));
                double field = teamSplit.fieldGoal/gPoints;
                fgTextView.setText(""+ AppUtils.convertFloat(field, 1));
                // Percentages go to the cells as stored, matching the total-row description.
                fgPercentTextView.setText(""+teamSplit.fieldGoalPercentage);
                tppPecentTextView.setText(""+teamSplit.threePoints);
                ftPercentTextView.setText(""+teamSplit.ftPercent);

                double ored = teamSplit.oreb/gPoints;
                orebTextView.setText(""+ AppUtils.convertFloat(ored, 1));


                double dred = teamSplit.dreb/gPoints;
                drebTextView.setText(""+ AppUtils.convertFloat(dred, 1));
                double re = teamSplit.reb/gPoints;
                rebTextView.setText(""+ AppUtils.convertFloat(re, 1));
                double toApg = teamSplit.to/gPoints;
                toTextView.setText(""+ AppUtils.convertFloat(toApg, 1));
                double pfpg = teamSplit.pf/gPoints;
                pfTextView.setText(""+ AppUtils.convertFloat(pfpg, 1));
                double apg = teamSplit.ast/gPoints;
                astTextView.setText(""+ AppUtils.convertFloat(apg, 1));
                double spg = teamSplit.stl/gPoints;
                stlTextView.setText(""+ AppUtils.convertFloat(spg, 1));

                // Built from the same per-game doubles computed above, so its values always agree
                // with the division used for the cells.
                AppUtils.setContentDescription(detailContainer, "for month "+ teamSplit.month + " . total games are"+ teamSplit.totalGame +" . points "+points + " . field goal "+field +" . field goal percentage "+teamSplit.fieldGoalPercentage + " .  three points "+teamSplit.threePoints + " . Free Throw percent "+teamSplit.ftPercent + " . offensive rebounds "+ored +" .  defensive rebounds "+dred + " . rebounds "+re + " . assists "+ apg +" . steals "+ spg +" . Turnovers "+toApg+" . Personal Foul" + pfpg);

            } else {

                // In totals mode every cell, including games played, is the split's stored value
                // converted to text.
                gTextView.setText(""+teamSplit.totalGame);
                ptsTextView.setText(""+teamSplit.points);
                fgTextView.setText(""+teamSplit.fieldGoal);
                fgPercentTextView.setText(""+teamSplit.fieldGoalPercentage);
                tppPecentTextView.setText(""+teamSplit.threePoints);
                ftPercentTextView.setText(""+teamSplit.ftPercent);

                orebTextView.setText(""+teamSplit.oreb);
                drebTextView.setText(""+teamSplit.dreb);
                rebTextView.setText(""+ teamSplit.reb);
                astTextView.setText(""+teamSplit.ast);
                stlTextView.setText(""+teamSplit.stl);
                toTextView.setText(""+teamSplit.to);
                pfTextView.setText(""+teamSplit.pf);

                // Speaks the same stored values that the cells above display.
                AppUtils.setContentDescription(detailContainer, "for month "+ teamSplit.month + " .  total games are "+teamSplit.totalGame +" . points "+teamSplit.points + " .  field goal "+teamSplit.fieldGoal +" .  field goal percentage "+teamSplit.fieldGoalPercentage + " . three points "+teamSplit.threePoints + " .  Free Throw percent "+teamSplit.ftPercent + " .  offensive rebounds "+teamSplit.oreb +" . defensive rebounds "+teamSplit.dreb + " . rebounds "+teamSplit.reb + " . assists "+teamSplit.ast +" . steals "+teamSplit.stl +" . Turnovers "+teamSplit.to +" . Personal Foul "+teamSplit.pf);
            }
        }
    }
}
