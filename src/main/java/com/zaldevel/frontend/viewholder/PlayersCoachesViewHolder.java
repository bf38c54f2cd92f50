/*
 * Holds the views of one player or coach list row: the photo, name, arrow, position, jersey number
 * and the row layout. The constructor looks each one up once by id in the inflated row, so an
 * adapter can bind data without searching again.
 */
package com.zaldevel.frontend.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;

public class PlayersCoachesViewHolder extends RecyclerView.ViewHolder {

    public ImageView palyercoachimageview;
    public TextView usernametextView, arrowtextView, positiontextView, jerseynotextView;
    public RelativeLayout players_row_relativeLayout;

    /**
     * findViewById returns null for an id that is absent from the inflated layout, and that field
     * then stays null.
     */
    public PlayersCoachesViewHolder(final View view) {
        super(view);
        palyercoachimageview = (ImageView) view.findViewById(R.id.palyercoachimageview);
        positiontextView     = (TextView) view.findViewById(R.id.positiontextView);
        usernametextView     = (TextView) view.findViewById(R.id.usernametextView);
        arrowtextView        = (TextView) view.findViewById(R.id.arrowtextView);
        jerseynotextView     = (TextView) view.findViewById(R.id.jerseynotextView);
        players_row_relativeLayout = (RelativeLayout) view.findViewById(R.id.players_row_relativeLayout);

    }
}
