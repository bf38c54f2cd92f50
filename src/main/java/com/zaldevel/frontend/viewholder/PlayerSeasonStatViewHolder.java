/*
 * Binds one row of a player's game-log table into a set of views that the caller supplies: either
 * the header row or the row for one game. The caller assigns the public view fields, then calls
 * populateData with a row index and a flag. Index 0 gives the header, and any other index takes
 * its values from the PlayerGameLogModel. The flag chooses between filling only the date cell and
 * filling the row container with all the other stat cells. Stat values go through
 * getFormatUptoSingleDigit for display, and the game date goes through getFormattedDate only for
 * the spoken accessibility text that AppUtils attaches to the date cell or the row container.
 */
package com.zaldevel.frontend.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldevel.R;
import com.zaldevel.modules.api.wrappermodels.PlayerGameLogModel;
import com.zaldevel.utilities.AppUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds no state besides the view references below. Each branch of populateData sets the text
 * color, text, typeface and background on every view it touches, so a holder can be rebound from a
 * header row to a game row and back without leftover styling on those views.
 */
public class PlayerSeasonStatViewHolder {
    /**
     * Date column cell. populateData reads and writes it only when shouldDisplayDate is true, so
     * it must be assigned before any call with that flag set.
     */
    public TextView yearTextView;
    /**
     * Opponent cell: it holds the header label in row 0 and the model's opponent abbreviation as
     * stored in other rows. It is used only when shouldDisplayDate is false.
     */
    public TextView oppTextView;
    /**
     * Result cell, filled with the model's result string as it is. It is used only when
     * shouldDisplayDate is false.
     */
    public TextView resultTextView;
    /**
     * Stat cells, one per column: each gets a label in the header row and a formatted number in
     * game rows. Every one is dereferenced when shouldDisplayDate is false, so all must be
     * assigned before such a call.
     */
    public TextView ptsTextView, rebTextView, astTextView, stlTextView, blkTextView, fgmTextView, fgaTextView, fgpTextView,
            tpmTextView, tpaTextView, tppTextView, ftmTextView, ftaTextView, ftpTextView, orebTextView, drebTextView,
            tovTextView, pfTextView, pmTextView;
    /**
     * Parent of the stat cells. It carries the header background and the accessibility description
     * for the whole row, and game rows clear its background so only the per-cell backgrounds show.
     */
    public LinearLayout rowContainer;



    /**
     * Picks one of four branches from index and shouldDisplayDate and styles only the views of
     * that branch. A call with index 0 never reads playerGameLogModel, so the header can be bound
     * without a model, while any other index dereferences it. mContext and the views of the chosen
     * branch must be non-null. regularTypeface goes on every cell that the branch touches.
     */
    public void populateData(Context mContext, PlayerGameLogModel playerGameLogModel,
                             boolean shouldDisplayDate, int index, Typeface regularTypeface, Typeface regularTypeface2) {
        // Row 0 is always the header, whatever the model holds. Negative indexes take the game-row
        // branch like any other index that is not 0.
        if (index == 0) {
            // The date column and the stat columns are bound by separate calls: this branch
            // touches only yearTextView, and the else branch never touches it.
            if (shouldDisplayDate) {
                yearTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                // The label comes from a string resource and is upper-cased with the device's
                // default locale, which is what String.toUpperCase() without arguments uses.
                yearTextView.setText(mContext.getResources().getString(R.string.date_text).toUpperCase());
                yearTextView.setTypeface(regularTypeface);
                // Gives the header date cell the same drawable that the stat header puts on
                // rowContainer. Its accessibility text is a fixed list of column names built with
                // AppUtils.getFullForm, with no game values in it.
                yearTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_schedule_month_view));
                /*Accessibility*/
                AppUtils.setContentDescription(yearTextView, "heading contains date  . "
                        + AppUtils.getFullForm("OPP") + " . result . " + AppUtils.getFullForm("PTS") + " . "
                        + AppUtils.getFullForm("FGM") + " . " + AppUtils.getFullForm("FGA") + " . " + AppUtils.getFullForm("FG%") + " . "
                        + AppUtils.getFullForm("3PM") + " . " + AppUtils.getFullForm("3PA") + " . " + AppUtils.getFullForm("3P%") + " . "
                        + AppUtils.getFullForm("FTM") + " . " + AppUtils.getFullForm("FTA") + " . " + AppUtils.getFullForm("FT%") + " . "
                        + AppUtils.getFullForm("OREB") + " . " + AppUtils.getFullForm("DREB") + " . " + AppUtils.getFullForm("REB") + " . " + AppUtils.getFullForm("AST") + " . " + AppUtils.getFullForm("STM") + " . " + AppUtils.getFullForm("BLK") + " . " + AppUtils.getFullForm("TOV") + " . " + AppUtils.getFullForm("PF") + " . plus minus");
            } else {
                // Stat header: the drawable goes on the container rather than on each cell. The
                // cells' own backgrounds are cleared further down so that the container's drawable
                // shows behind them.
                rowContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_schedule_month_view));
                // Header cells use paleSky and game cells use blackGrey. Both branches set the
                // color on all 21 cells, so a rebound holder does not keep the other row kind's
                // color.
                ptsTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                astTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                rebTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                blkTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                stlTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                fgmTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                fgaTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                fgpTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                tpmTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                tpaTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                tppTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                ftmTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                ftaTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                ftpTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                orebTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                drebTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                tovTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                pfTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                pmTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                oppTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                resultTextView.setTextColor(ContextCompat.getColor(mContext, R.color.paleSky));
                // The labels come from string resources, so their wording and case are set in the
                // resource files, not here.
                oppTextView.setText(mContext.getResources().getString(R.string.opp_cap_text));
                resultTextView.setText(mContext.getResources().getString(R.string.result_text));
                ptsTextView.setText(mContext.getResources().getString(R.string.pts_cap_text));
                astTextView.setText(mContext.getResources().getString(R.string.ast_cap_text));
                rebTextView.setText(mContext.getResources().getString(R.string.reb_cap_text));
                blkTextView.setText(mContext.getResources().getString(R.string.blk_cap_text));
                stlTextView.setText(mContext.getResources().getString(R.string.stl_cap_text));
                fgmTextView.setText(mContext.getResources().getString(R.string.fgm_cap_text));
                fgaTextView.setText(mContext.getResources().getString(R.string.fga_cap_text));
                fgpTextView.setText(mContext.getResources().getString(R.string.fg_per_text));
                tpmTextView.setText(mContext.getResources().getString(R.string.tpm_cap_text));
                tpaTextView.setText(mContext.getResources().getString(R.string.tpa_cap_text));
                tppTextView.setText(mContext.getResources().getString(R.string.tpp_cap_text));
                ftmTextView.setText(mContext.getResources().getString(R.string.ftm_cap_text));
                ftaTextView.setText(mContext.getResources().getString(R.string.fta_cap_text));
                ftpTextView.setText(mContext.getResources().getString(R.string.ftp_cap_text));
                orebTextView.setText(mContext.getResources().getString(R.string.oreb_cap_text));
                drebTextView.setText(mContext.getResources().getString(R.string.dreb_cap_text));
                tovTextView.setText(mContext.getResources().getString(R.string.tov_cap_text));
                pfTextView.setText(mContext.getResources().getString(R.string.pf_cap_text));
                pmTextView.setText(mContext.getResources().getString(R.string.pm_cap_text));
                // Typefaces are set in both row kinds even though the value is the same, because a
                // TextView keeps whatever typeface it was last given.
                oppTextView.setTypeface(regularTypeface);
                resultTextView.setTypeface(regularTypeface);
                ptsTextView.setTypeface(regularTypeface);
                astTextView.setTypeface(regularTypeface);
                rebTextView.setTypeface(regularTypeface);
                blkTextView.setTypeface(regularTypeface);
                stlTextView.setTypeface(regularTypeface);
                oppTextView.setTypeface(regularTypeface);
                resultTextView.setTypeface(regularTypeface);
                fgmTextView.setTypeface(regularTypeface);
                fgaTextView.setTypeface(regularTypeface);
                fgpTextView.setTypeface(regularTypeface);
                tpmTextView.setTypeface(regularTypeface);
                tpaTextView.setTypeface(regularTypeface);
                tppTextView.setTypeface(regularTypeface);
                ftmTextView.setTypeface(regularTypeface);
                ftaTextView.setTypeface(regularTypeface);
                ftpTextView.setTypeface(regularTypeface);
                orebTextView.setTypeface(regularTypeface);
                drebTextView.setTypeface(regularTypeface);
                tovTextView.setTypeface(regularTypeface);
                pfTextView.setTypeface(regularTypeface);
                pmTextView.setTypeface(regularTypeface);
                // Clearing each cell's background removes the bg_player_career_stat drawable that
                // a game row sets, so the container's header drawable shows through. The spoken
                // description that follows goes on rowContainer and lists the column names in a
                // fixed order, ending with plus minus.
                ptsTextView.setBackground(null);
                astTextView.setBackground(null);
                rebTextView.setBackground(null);
                blkTextView.setBackground(null);
                stlTextView.setBackground(null);
                oppTextView.setBackground(null);
                resultTextView.setBackground(null);
                fgmTextView.setBackground(null);
                fgaTextView.setBackground(null);
                fgpTextView.setBackground(null);
                tpmTextView.setBackground(null);
                tpaTextView.setBackground(null);
                tppTextView.setBackground(null);
                ftmTextView.setBackground(null);
                ftaTextView.setBackground(null);
                ftpTextView.setBackground(null);
                orebTextView.setBackground(null);
                drebTextView.setBackground(null);
                tovTextView.setBackground(null);
                pfTextView.setBackground(null);
                pmTextView.setBackground(null);
                /*Accessibility*/
                AppUtils.setContentDescription(rowContainer, "heading contains date  . "
                        + AppUtils.getFullForm("OPP") + " . result . " + AppUtils.getFullForm("PTS") + " . "
                        + AppUtils.getFullForm("FGM") + " . " + AppUtils.getFullForm("FGA") + " . " + AppUtils.getFullForm("FG%") + " . "
                        + AppUtils.getFullForm("3PM") + " . " + AppUtils.getFullForm("3PA") + " . " + AppUtils.getFullForm("3P%") + " . "
                        + AppUtils.getFullForm("FTM") + " . " + AppUtils.getFullForm("FTA") + " . " + AppUtils.getFullForm("FT%") + " . "
                        + AppUtils.getFullForm("OREB") + " . " + AppUtils.getFullForm("DREB") + " . " + AppUtils.getFullForm("REB") + " . " + AppUtils.getFullForm("AST") + " . " + AppUtils.getFullForm("STM") + " . " + AppUtils.getFullForm("BLK") + " . " + AppUtils.getFullForm("TOV") + " . " + AppUtils.getFullForm("PF") + " . plus minus");
            }
        } else {
            // Game-row date cell: the visible text is the model's date string exactly as given,
            // and only the spoken description uses the reformatted date. That description pairs
            // each AppUtils.getFullForm label with the model's value in Java's default string
            // form, not the cell's formatted text. It also expands the opponent abbreviation to a
            // team name with AppUtils.getTeamNameFromAbbrivation.
            if (shouldDisplayDate) {
                yearTextView.setText(playerGameLogModel.date);
                yearTextView.setTypeface(regularTypeface);
                yearTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                // setBackgroundColor replaces any drawable left by the header branch with plain
                // white.
                yearTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                // date starts as the raw model string and is then replaced by whatever
                // getFormattedDate returns.
                String date = playerGameLogModel.date;
                try {
                    date = getFormattedDate(playerGameLogModel.date, true);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                /*Accessibility*/
                AppUtils.setContentDescription(yearTextView, "for date. "+ date + " . " + AppUtils.getFullForm("OPP") + AppUtils.getTeamNameFromAbbrivation(
                        mContext,
                        playerGameLogModel.opp) + " . result" + playerGameLogModel.result + " . " + AppUtils.getFullForm("PTS") + playerGameLogModel.pts + " . "
                        + AppUtils.getFullForm("FGM") + playerGameLogModel.fgm + " . " + AppUtils.getFullForm("FGA") + playerGameLogModel.fga + " . " + AppUtils.getFullForm("FG%") + playerGameLogModel.fgp + " . "
                        + AppUtils.getFullForm("3PM") + playerGameLogModel.tpm + " . " + AppUtils.getFullForm("3PA") + playerGameLogModel.tpa + " . " + AppUtils.getFullForm("3P%") + playerGameLogModel.tpp + " . "
                        + AppUtils.getFullForm("FTM") + playerGameLogModel.ftm + " . " + AppUtils.getFullForm("FTA") + playerGameLogModel.fta + " . " + AppUtils.getFullForm("FT%") + playerGameLogModel.ftp + " . "
                        + AppUtils.getFullForm("OREB") + playerGameLogModel.oreb + " . " + AppUtils.getFullForm("DREB") + playerGameLogModel.dreb + " . " + AppUtils.getFullForm("REB") + playerGameLogModel.reb
                        + " . " + AppUtils.getFullForm("AST") + playerGameLogModel.ast + " . " + AppUtils.getFullForm("STM") + playerGameLogModel.stl + " . " + AppUtils.getFullForm("BLK") + playerGameLogModel.blk + " . " + AppUtils.getFullForm("TOV") + playerGameLogModel.tov + " . "
                        + AppUtils.getFullForm("PF") + playerGameLogModel.pf + " . plus minus" + playerGameLogModel.pm);
            } else {
                // Game rows use blackGrey on every cell, which undoes the header's paleSky on a
                // rebound holder.
                ptsTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                astTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                rebTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                blkTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                stlTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                fgmTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                fgaTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                fgpTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                tpmTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                tpaTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                tppTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                ftmTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                ftaTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                ftpTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                orebTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                drebTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                tovTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                pfTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                pmTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                oppTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                resultTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackGrey));
                // The cell shows the opponent abbreviation as stored. Only the spoken description
                // turns it into a team name.
                oppTextView.setText(playerGameLogModel.opp);
                resultTextView.setText(playerGameLogModel.result);
                // A value goes through the formatter only when it is above zero; zero and negative
                // values fail the test and show the literal "0". For example, pts 27 shows "27"
                // and pts -1 shows "0".
                if (playerGameLogModel.pts > 0) {
                    ptsTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.pts));
                } else {
                    ptsTextView.setText("0");
                }
                if (playerGameLogModel.ast > 0) {
                    astTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.ast));
                } else {
                    astTextView.setText("0");
                }
                if (playerGameLogModel.reb > 0) {
                    rebTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.reb));
                } else {
                    rebTextView.setText("0");
                }
                if (playerGameLogModel.blk > 0) {
                    blkTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.blk));
                } else {
                    blkTextView.setText("0");
                }
                if (playerGameLogModel.stl > 0) {
                    stlTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.stl));
                } else {
                    stlTextView.setText("0");
                }
                if (playerGameLogModel.fgm > 0) {
                    fgmTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.fgm));
                } else {
                    fgmTextView.setText("0");
                }
                if (playerGameLogModel.fga > 0) {
                    fgaTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.fga));
                } else {
                    fgaTextView.setText("0");
                }
                if (playerGameLogModel.fgp > 0) {
                    // Percentages use the same guard and the same one-decimal formatter, so a
                    // stored 45.67 shows "45.7" and 50.0 shows "50". The value is shown as stored,
                    // with no scaling to or from a fraction.
                    fgpTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.fgp));
                } else {
                    fgpTextView.setText("0");
                }
                if (playerGameLogModel.tpm > 0) {
                    tpmTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.tpm));
                } else {
                    tpmTextView.setText("0");
                }
                if (playerGameLogModel.tpa > 0) {
                    tpaTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.tpa));
                } else {
                    tpaTextView.setText("0");
                }
                if (playerGameLogModel.tpp > 0) {
                    tppTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.tpp));
                } else {
                    tppTextView.setText("0");
                }
                if (playerGameLogModel.ftm > 0) {
                    ftmTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.ftm));
                } else {
                    ftmTextView.setText("0");
                }
                if (playerGameLogModel.fta > 0) {
                    ftaTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.fta));
                } else {
                    ftaTextView.setText("0");
                }
                if (playerGameLogModel.ftp > 0) {
                    ftpTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.ftp));
                } else {
                    ftpTextView.setText("0");
                }
                if (playerGameLogModel.oreb > 0) {
                    orebTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.oreb));
                } else {
                    orebTextView.setText("0");
                }
                if (playerGameLogModel.dreb > 0) {
                    drebTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.dreb));
                } else {
                    drebTextView.setText("0");
                }
                if (playerGameLogModel.tov > 0) {
                    tovTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.tov));
                } else {
                    tovTextView.setText("0");
                }
                if (playerGameLogModel.pf > 0) {
                    pfTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.pf));
                } else {
                    pfTextView.setText("0");
                }
                // Plus-minus skips the positive-only guard, so a negative value keeps its sign: -4
                // shows "-4" and 2.5 shows "2.5".
                pmTextView.setText(getFormatUptoSingleDigit(playerGameLogModel.pm));
                // Clearing the container background undoes the header drawable, and each cell then
                // gets its own bg_player_career_stat background.
                rowContainer.setBackground(null);
                ptsTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                astTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                rebTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                blkTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                stlTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                fgmTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                fgaTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                fgpTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                tpmTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                tpaTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                tppTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                ftmTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                ftaTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                ftpTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                orebTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                drebTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                tovTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                pfTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                pmTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                oppTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                resultTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_player_career_stat));
                oppTextView.setTypeface(regularTypeface);
                resultTextView.setTypeface(regularTypeface);
                ptsTextView.setTypeface(regularTypeface);
                astTextView.setTypeface(regularTypeface);
                rebTextView.setTypeface(regularTypeface);
                blkTextView.setTypeface(regularTypeface);
                stlTextView.setTypeface(regularTypeface);
                fgmTextView.setTypeface(regularTypeface);
                fgaTextView.setTypeface(regularTypeface);
                fgpTextView.setTypeface(regularTypeface);
                tpmTextView.setTypeface(regularTypeface);
                tpaTextView.setTypeface(regularTypeface);
                tppTextView.setTypeface(regularTypeface);
                ftmTextView.setTypeface(regularTypeface);
                ftaTextView.setTypeface(regularTypeface);
                ftpTextView.setTypeface(regularTypeface);
                orebTextView.setTypeface(regularTypeface);
                drebTextView.setTypeface(regularTypeface);
                tovTextView.setTypeface(regularTypeface);
                pfTextView.setTypeface(regularTypeface);
                pmTextView.setTypeface(regularTypeface);
                // Uses the same date handling as the date-cell branch. Here the description, with
                // the team name and the unformatted values, goes on rowContainer rather than on
                // any single cell.
                String date = playerGameLogModel.date;
                try {
                    date = getFormattedDate(playerGameLogModel.date, true);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                /*Accessibility*/
                AppUtils.setContentDescription(rowContainer, "for date. " + date + " . " + AppUtils.getFullForm("OPP")  + AppUtils.getTeamNameFromAbbrivation(
                        mContext,
                        playerGameLogModel.opp) + " . result" + playerGameLogModel.result + " . " + AppUtils.getFullForm("PTS") + playerGameLogModel.pts + " . " + AppUtils.getFullForm("FGM") + playerGameLogModel.fgm + " . "
                        + AppUtils.getFullForm("FGA") + playerGameLogModel.fga + " . " + AppUtils.getFullForm("FG%") + playerGameLogModel.fgp + " . " + AppUtils.getFullForm("3PM") + playerGameLogModel.tpm + " . "
                        + AppUtils.getFullForm("3PA") + playerGameLogModel.tpa + " . " + AppUtils.getFullForm("3P%") + playerGameLogModel.tpp + " . " + AppUtils.getFullForm("FTM") + playerGameLogModel.ftm + " . "
                        + AppUtils.getFullForm("FTA") + playerGameLogModel.fta + " . " + AppUtils.getFullForm("FT%") + playerGameLogModel.ftp + " . " + AppUtils.getFullForm("OREB") + playerGameLogModel.oreb + " . "
                        + AppUtils.getFullForm("DREB") + playerGameLogModel.dreb + " . " + AppUtils.getFullForm("REB") + playerGameLogModel.reb + " . " + AppUtils.getFullForm("AST") + playerGameLogModel.ast + " . " + AppUtils.getFullForm("STM") + playerGameLogModel.stl + " . " + AppUtils.getFullForm("BLK") + playerGameLogModel.blk + " . "
                        + AppUtils.getFullForm("TOV") + playerGameLogModel.tov + " . " + AppUtils.getFullForm("PF") + playerGameLogModel.pf + " . plus minus" + playerGameLogModel.pm);
            }
        }
    }

    /**
     * Turns a year-month-day string into the full month name, a two-digit day and a four-digit
     * year, with month names from the default locale. Any exception inside, including a parse
     * failure, is caught here, and the method then returns an empty string instead.
     */
    public String getFormattedDate(String givenDateString, boolean shouldSendDayOfWeek) throws ParseException {
        String formattedDate = "";
        try {
            // New formatters are built on each call, so no SimpleDateFormat instance, which holds
            // mutable state, is shared between calls or threads.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date mDate = simpleDateFormat.parse(givenDateString);
            // MMMM gives the full month name, and dd keeps a leading zero on single-digit days.
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy");
            formattedDate = sdf.format(mDate);
        } catch (Exception e) {
            // formattedDate keeps its initial empty value when parse or format throws, and that
            // value is what gets returned.
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Formats a number with at most one decimal place for a stat cell. Trailing zero decimals are
     * dropped, and the pattern has no thousands grouping. It is static, so it needs no holder
     * instance.
     */
    public static String getFormatUptoSingleDigit(double unformattedValue) {
        String format = "";
        try {
            // #.# rounds with DecimalFormat's default half-even mode: 12.0 gives "12", 45.67 gives
            // "45.7", 2.25 gives "2.2" and 2.75 gives "2.8". The decimal separator follows the
            // default locale, so some locales show a comma.
            DecimalFormat df = new DecimalFormat("#.#");
            format = df.format(unformattedValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

}
