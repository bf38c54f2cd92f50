/*
 * RecyclerView holder for one row of the latest list. The constructor finds an image, five text
 * views and the main container by id once, so an adapter binding many rows reuses these references
 * instead of searching the view tree.
 */
package com.zaldevel.frontend.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;

public class LatestViewHolder extends RecyclerView.ViewHolder {

    public ImageView profileimageview;
    public TextView
            titletextView,
            desctextView,
            timetextView,
            playtextview,shortLabelTextView;
    public RelativeLayout mainRowRelativeLayout;

    /**
     * findViewById returns null when the inflated layout lacks an id, so a layout missing one of
     * these ids leaves that field null.
     */
    public LatestViewHolder(View itemView) {
        super(itemView);
        profileimageview = itemView.findViewById(R.id.profileimageview);
        titletextView = itemView.findViewById(R.id.titletextView);
        desctextView = itemView.findViewById(R.id.desctextView);
        timetextView = itemView.findViewById(R.id.timetextView);
        playtextview = itemView.findViewById(R.id.playtextview);
        shortLabelTextView = itemView.findViewById(R.id.short_label_textview);
        mainRowRelativeLayout = itemView.findViewById(R.id.latest_main_container);
    }
}
