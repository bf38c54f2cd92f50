/*
 * Fills one player's box-score row from a stored statistics record. The player's name comes from a
 * lookup through ApiManager by the record's player id. A sticky row shows only the name cell,
 * while any other row fills each stat cell. Both kinds of row get the same spoken summary of every
 * stat as a content description.
 */
package com.zaldevel.frontend.viewholder;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.database.dbmodels.PlayerStaticsDBModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.utilities.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GameBoxScoreViewHolder {

    public TextView posTextView, ptsTextView, astTextView, orebTextView, drebTextView, rebTextView, fgmaTextView,
            tpmaTextView, ftmaTextView, blkTextView, stlTextView, toTextView, pfTextView, minTextView, pmTextView,avgRowTitle;

    public LinearLayout rowContainer;

    /**
     * Does no setup: the caller must assign the public view fields before populateData. A sticky
     * row needs avgRowTitle and any other row needs the stat views and rowContainer.
     */
    public GameBoxScoreViewHolder(){

    }

    public void populateData(PlayerStaticsDBModel playerStaticsDBModel, int position, boolean isLastRow, Context mContext,
                             ArrayList<List<String>> retainList, boolean isSticky, ApiManager apiManager) {

        // Only initialName is read from this player, for the name cell and the spoken summary.
        PlayersModel playersModel = apiManager.getPlayerByPlayerId(playerStaticsDBModel.player_id);

        // Sticky rows set only the name cell and put the summary on it, because no stat cells are
        // filled in this branch.
        if (isSticky) {
            avgRowTitle.setText(playersModel.initialName+"");
            // The summary joins parts with " . ". Each part is the expansion AppUtils.getFullForm
            // gives for a stat label, followed by the value, so a pts of 12 reads as the "PTS"
            // expansion then 12. Position is itself passed through getFullForm as well.
            AppUtils.setContentDescription(avgRowTitle, "for Player " +playersModel.initialName+" . "+ AppUtils.getFullForm("POS") +AppUtils.getFullForm(playerStaticsDBModel.pos)+" . "+AppUtils.getFullForm("PTS") + playerStaticsDBModel.pts +" . " + AppUtils.getFullForm("AST") + playerStaticsDBModel.ast+" . "+AppUtils.getFullForm("OREB") + playerStaticsDBModel.oreb +" . "+ AppUtils.getFullForm("DREB") + playerStaticsDBModel.dreb+" . "+AppUtils.getFullForm("REB") + playerStaticsDBModel.reb +" . "+AppUtils.getFullForm("FGM")+ playerStaticsDBModel.fgm+" . "+AppUtils.getFullForm("FGA") + playerStaticsDBModel.fga+" . "+AppUtils.getFullForm("3PTM") + playerStaticsDBModel.tpm+" . "+AppUtils.getFullForm("3PTA") + playerStaticsDBModel.tpa+" . "+AppUtils.getFullForm("FTM") + playerStaticsDBModel.ftm+" . "+AppUtils.getFullForm("FTA") + playerStaticsDBModel.fta+" . "+AppUtils.getFullForm("BLK") + playerStaticsDBModel.blk+" . "+AppUtils.getFullForm("STL") + playerStaticsDBModel.stl+" . "+AppUtils.getFullForm("TOV") + playerStaticsDBModel.tov+" . "+AppUtils.getFullForm("PF") + playerStaticsDBModel.pf+" . "+AppUtils.getFullForm("plus minus") + playerStaticsDBModel.pm+" . "+AppUtils.getFullForm("MIN") + playerStaticsDBModel.min);
        } else {
        // Appending "" turns each value into a String, so a numeric field is never taken by
        // setText(int) as a string resource id.
        posTextView.setText(playerStaticsDBModel.pos + "");
        ptsTextView.setText(playerStaticsDBModel.pts + "");
        astTextView.setText(playerStaticsDBModel.ast + "");
        orebTextView.setText(playerStaticsDBModel.oreb + "");
        drebTextView.setText(playerStaticsDBModel.dreb + "");
        rebTextView.setText(playerStaticsDBModel.reb + "");
        // Made and attempted share one cell: fgm 7 and fga 15 show as "7/15". The three-point and
        // free-throw cells below follow the same pattern.
        fgmaTextView.setText(playerStaticsDBModel.fgm + "" + "/" + playerStaticsDBModel.fga + "");
        tpmaTextView.setText(playerStaticsDBModel.tpm + "" + "/" + playerStaticsDBModel.tpa + "");
        ftmaTextView.setText(playerStaticsDBModel.ftm + "" + "/" + playerStaticsDBModel.fta + "");
        blkTextView.setText(playerStaticsDBModel.blk + "");
        stlTextView.setText(playerStaticsDBModel.stl + "");
        toTextView.setText(playerStaticsDBModel.tov + "");
        pfTextView.setText(playerStaticsDBModel.pf + "");
        pmTextView.setText(playerStaticsDBModel.pm + "");
        minTextView.setText(playerStaticsDBModel.min + "");
            // Gives the whole row container the same summary text that the sticky branch puts on
            // the name cell.
            AppUtils.setContentDescription(rowContainer, "for Player " +playersModel.initialName+" . "+ AppUtils.getFullForm("POS") +AppUtils.getFullForm(playerStaticsDBModel.pos)+" . "+AppUtils.getFullForm("PTS") + playerStaticsDBModel.pts +" . " + AppUtils.getFullForm("AST") + playerStaticsDBModel.ast+" . "+AppUtils.getFullForm("OREB") + playerStaticsDBModel.oreb +" . "+ AppUtils.getFullForm("DREB") + playerStaticsDBModel.dreb+" . "+AppUtils.getFullForm("REB") + playerStaticsDBModel.reb +" . "+AppUtils.getFullForm("FGM")+ playerStaticsDBModel.fgm+" . "+AppUtils.getFullForm("FGA") + playerStaticsDBModel.fga+" . "+AppUtils.getFullForm("3PTM") + playerStaticsDBModel.tpm+" . "+AppUtils.getFullForm("3PTA") + playerStaticsDBModel.tpa+" . "+AppUtils.getFullForm("FTM") + playerStaticsDBModel.ftm+" . "+AppUtils.getFullForm("FTA") + playerStaticsDBModel.fta+" . "+AppUtils.getFullForm("BLK") + playerStaticsDBModel.blk+" . "+AppUtils.getFullForm("STL") + playerStaticsDBModel.stl+" . "+AppUtils.getFullForm("TOV") + playerStaticsDBModel.tov+" . "+AppUtils.getFullForm("PF") + playerStaticsDBModel.pf+" . "+AppUtils.getFullForm("plus minus") + playerStaticsDBModel.pm+" . "+AppUtils.getFullForm("MIN") + playerStaticsDBModel.min);
        }
    }
}
