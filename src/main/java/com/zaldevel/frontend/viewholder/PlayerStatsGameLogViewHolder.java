/*
 * Fills one row of a player's game-log table from a PlayerGameLogModel. The caller must assign the
 * public view fields first, then call populateData with the row's model and the typefaces to use.
 * A header row only sets the year cell. A data row colours, fills, backgrounds and bolds every
 * stat cell. Counts above zero show as truncated integers, and anything else shows the dash string
 * from resources.
 */
package com.zaldevel.frontend.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldevel.R;
import com.zaldevel.modules.api.wrappermodels.PlayerGameLogModel;

public class PlayerStatsGameLogViewHolder {

    /**
     * One TextView per column. All of them are dereferenced with no null check, so each field read
     * by the chosen branch must be set before populateData runs or it throws NullPointerException.
     */
    public TextView yearTextView,oppTextView,ptsTextView,rebTextView,ftmTextView,tpmTextView,tpaTextView,ftaTextView,tppTextView,
            drebTextView,tovTextView,pfTextView,astTextView,pmTextView,fgmTextView,fgaTextView,fgpTextView,
            blkTextView,stlTextView,orebTextView,ftpTextView,resultTextView;

    public LinearLayout rowContainer;

    /**
     * Chooses one of two disjoint paths from isHeaderRow. In the header path, the data fields of
     * playerGameLog other than date are never read. In the data path, the year cell is never
     * touched.
     */
    public void populateData(Context context, PlayerGameLogModel playerGameLog, boolean isHeaderRow, int rowNo,Typeface boldTypeface,Typeface regularTypeface){
        // Resolved once per call and reused by every count that is zero or negative.
        String dashValue = context.getResources().getString(R.string.dash_str);

        // Only the year cell changes here. Every other cell keeps whatever text and style it
        // already had.
        if(isHeaderRow){
            // In a header row the model's date field carries the label text for the year column.
            yearTextView.setText(playerGameLog.date);
            yearTextView.setTypeface(boldTypeface);
            yearTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            yearTextView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        } else {
            // The text colour is set on every data cell before any text is written, so a reused
            // row never keeps a colour from an earlier bind. The year cell is not part of this
            // set.
            ptsTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            astTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            rebTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            blkTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            stlTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            fgmTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            fgaTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            fgpTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            tpmTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            tpaTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            tppTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            ftmTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            ftaTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            ftpTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            orebTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            drebTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            tovTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            pfTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            pmTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            oppTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));
            resultTextView.setTextColor(ContextCompat.getColor(context,R.color.blackGrey));

            // Opponent and result strings are copied as they are, with no dash fallback.
            oppTextView.setText(playerGameLog.opp);
            resultTextView.setText(playerGameLog.result);

            // The (int) cast truncates, so 23.0 shows "23" and 0.6 shows "0", since 0.6 passes the
            // > 0 test. A value of 0.0, a negative value or NaN shows the dash.
            if(playerGameLog.pts > 0.0d){
                ptsTextView.setText(""+(int)playerGameLog.pts);
            } else {
                ptsTextView.setText(""+dashValue);
            }

            if(playerGameLog.ast > 0.0d){
                astTextView.setText(""+(int)playerGameLog.ast);
            } else {
                astTextView.setText(""+dashValue);
            }

            if(playerGameLog.reb > 0.0d){
                rebTextView.setText(""+(int)playerGameLog.reb);
            } else {
                rebTextView.setText(""+dashValue);
            }

            if(playerGameLog.blk > 0.0d){
                blkTextView.setText(""+(int)playerGameLog.blk);
            } else {
                blkTextView.setText(""+dashValue);
            }

            if(playerGameLog.stl > 0.0d){
                stlTextView.setText(""+(int)playerGameLog.stl);
            } else {
                stlTextView.setText(""+dashValue);
            }

            if(playerGameLog.fgm > 0.0d){
                fgmTextView.setText(""+(int)playerGameLog.fgm);
            } else {
                fgmTextView.setText(""+dashValue);
            }

            if(playerGameLog.fga > 0.0d){
                fgaTextView.setText(""+(int)playerGameLog.fga);
            } else {
                fgaTextView.setText(""+dashValue);
            }

            // Percentages are not cast and use Java's double-to-string form, so 0.456 shows
            // "0.456" and 45.0 shows "45.0". Only values above zero are printed.
            if(playerGameLog.fgp > 0.0d){
                fgpTextView.setText(""+playerGameLog.fgp);
            } else {
                fgpTextView.setText(""+dashValue);
            }

            // Three-point counts follow the same truncate-or-dash rule as the other counts.
            if(playerGameLog.tpm > 0.0d){
                tpmTextView.setText(""+(int)playerGameLog.tpm);
            } else {
                tpmTextView.setText(""+dashValue);
            }

            if(playerGameLog.tpa > 0.0d){
                tpaTextView.setText(""+(int)playerGameLog.tpa);
            } else {
                tpaTextView.setText(""+dashValue);
            }

            // The three-point percentage is printed as a raw double, like the field-goal
            // percentage.
            if(playerGameLog.tpp > 0.0d){
                tppTextView.setText(""+playerGameLog.tpp);
            } else {
                tppTextView.setText(""+dashValue);
            }

            if(playerGameLog.ftm > 0.0d){
                ftmTextView.setText(""+(int)playerGameLog.ftm);
            } else {
                ftmTextView.setText(""+dashValue);
            }

            if(playerGameLog.fta > 0.0d){
                ftaTextView.setText(""+(int)playerGameLog.fta);
            } else {
                ftaTextView.setText(""+dashValue);
            }

            // The free-throw percentage is also printed as a raw double, with a dash when it is
            // zero or below.
            if(playerGameLog.ftp > 0.0d){
                ftpTextView.setText(""+playerGameLog.ftp);
            } else {
                ftpTextView.setText(""+dashValue);
            }

            if(playerGameLog.oreb > 0.0d){
                orebTextView.setText(""+(int)playerGameLog.oreb);
            } else {
                orebTextView.setText(""+dashValue);
            }

            if(playerGameLog.dreb > 0.0d){
                drebTextView.setText(""+(int)playerGameLog.dreb);
            } else {
                drebTextView.setText(""+dashValue);
            }

            if(playerGameLog.tov > 0.0d){
                tovTextView.setText(""+(int)playerGameLog.tov);
            } else {
                tovTextView.setText(""+dashValue);
            }

            // Personal fouls are the last field under the dash rule.
            if(playerGameLog.pf > 0.0d){
                pfTextView.setText(""+(int)playerGameLog.pf);
            } else {
                pfTextView.setText(""+dashValue);
            }

            // Plus-minus has no dash fallback, so 0.0 shows "0" and -7.0 shows "-7". The cast
            // truncates toward zero, so -2.5 shows "-2".
            pmTextView.setText(""+(int)playerGameLog.pm);

            // All data cells, including opponent and result, get the same background resource on
            // every bind.
            ptsTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            astTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            rebTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            blkTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            stlTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            fgmTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            fgaTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            fgpTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            tpmTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            tpaTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            tppTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            ftmTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            ftaTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            ftpTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            orebTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            drebTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            tovTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            pfTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            pmTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            oppTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));
            resultTextView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_player_career_stat));

            // Every data cell is bolded. The caller-supplied bold typeface is applied to each one
            // on each bind.
            oppTextView.setTypeface(boldTypeface);
            resultTextView.setTypeface(boldTypeface);
            ptsTextView.setTypeface(boldTypeface);
            astTextView.setTypeface(boldTypeface);
            rebTextView.setTypeface(boldTypeface);
            blkTextView.setTypeface(boldTypeface);
            stlTextView.setTypeface(boldTypeface);
            fgmTextView.setTypeface(boldTypeface);
            fgaTextView.setTypeface(boldTypeface);
            fgpTextView.setTypeface(boldTypeface);
            tpmTextView.setTypeface(boldTypeface);
            tpaTextView.setTypeface(boldTypeface);
            tppTextView.setTypeface(boldTypeface);
            ftmTextView.setTypeface(boldTypeface);
            ftaTextView.setTypeface(boldTypeface);
            ftpTextView.setTypeface(boldTypeface);
            orebTextView.setTypeface(boldTypeface);
            drebTextView.setTypeface(boldTypeface);
            tovTextView.setTypeface(boldTypeface);
            pfTextView.setTypeface(boldTypeface);
            pmTextView.setTypeface(boldTypeface);
        }
    }
}
