/*
 * Fills one standings row from a DFETeamStandingModel. It looks up the matching team by team id
 * and league id to get the logo and name. It writes wins, losses, last-ten, the caller's position
 * label and games back. All text is coloured heatYellow when the row's team id matches the
 * configured MIH team id, and trout otherwise. The caller assigns the view fields before calling
 * populateData.
 */
package com.zaldevel.frontend.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldevel.R;
import com.zaldevel.modules.api.wrappermodels.TeamModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;
import com.squareup.picasso.Picasso;

public class StandingViewHolder {

    public TextView gbTextView;
    public TextView teamNameTV;
    public TextView winTextView;
    public TextView lossTextView;
    public TextView conf_textViewState;
    public TextView teamOrderNoTV;
    public TextView l10TextView;
    public RelativeLayout detailContainer;
    public View standingSeperator;
    public ImageView teamIV;

    public void populateData(DFETeamStandingModel element, Context context, boolean isDivision, String position){
        // parseInt throws NumberFormatException when the league id is null or not a plain integer,
        // and that aborts the whole bind.
        TeamModel team = ModuleManager.getInstance(context).getApiManager().getTeamByTeamIdAndLeagueId(element.getTeamId(),Integer.parseInt(element.getLeague_id()));

        // The logo loads only for a found team with a non-empty URL. INVISIBLE, not GONE, keeps
        // the logo's space so columns stay aligned.
        if(team != null && !TextUtils.isEmpty(team.logo_url)){
            teamIV.setVisibility(View.VISIBLE);
            Picasso.get().load(team.logo_url).into(teamIV);
        } else {
            teamIV.setVisibility(View.INVISIBLE);
        }
        // With no team, the name is made INVISIBLE. A found team sets it back to VISIBLE.
        if(team != null){
            teamNameTV.setVisibility(View.VISIBLE);
            teamNameTV.setText(team.team_name);
            if(teamNameTV.getText() != null && !TextUtils.isEmpty(teamNameTV.getText().toString())){
                // Only the exact name "Heat" becomes "HEAT"; any other name is shown as stored.
                if(teamNameTV.getText().toString().equals("Heat")){
                    teamNameTV.setText(teamNameTV.getText().toString().toUpperCase());
                }
            }
        } else {
            teamNameTV.setVisibility(View.INVISIBLE);
        }
        winTextView.setText(""+element.getWins());
        lossTextView.setText(""+element.getLosses());
        l10TextView.setText(""+element.getLast10());
        // The position is a caller-supplied string shown as is, not derived from the standing
        // data.
        teamOrderNoTV.setText(""+position);

        // Division tables use games back within the division, and other tables use overall games
        // back. Both are formatted by AppUtils.getFormatUptoSingleDigit.
        if(isDivision){
            gbTextView.setText("" + AppUtils.getFormatUptoSingleDigit(element.getGamesBackDivision()));
        } else {
            gbTextView.setText("" + AppUtils.getFormatUptoSingleDigit(element.getGamesBack()) );
        }

        // A null team id falls to the trout branch. The id comparison ignores case. Both branches
        // colour the same six views, so a reused row never keeps the highlight from an earlier
        // team.
        if(element.getTeamId() != null && element.getTeamId().equalsIgnoreCase(AppSettings.getMIHTeamId(context))){
            winTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
            lossTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
            l10TextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
            teamOrderNoTV.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
            gbTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
            teamNameTV.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
        } else {
            winTextView.setTextColor(ContextCompat.getColor(context, R.color.trout));
            lossTextView.setTextColor(ContextCompat.getColor(context, R.color.trout));
            l10TextView.setTextColor(ContextCompat.getColor(context, R.color.trout));
            teamOrderNoTV.setTextColor(ContextCompat.getColor(context, R.color.trout));
            gbTextView.setTextColor(ContextCompat.getColor(context, R.color.trout));
            teamNameTV.setTextColor(ContextCompat.getColor(context, R.color.trout));
        }
    }
}
