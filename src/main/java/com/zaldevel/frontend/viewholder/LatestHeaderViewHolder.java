/*
 * RecyclerView holder for a header row. The constructor finds the sponsor image and the
 * presented-by text view by id once, so binding code can reuse them.
 */
package com.zaldevel.frontend.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;

public class LatestHeaderViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView textView;

    public LatestHeaderViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.latest_header_sponsor);
        textView = itemView.findViewById(R.id.latest_header_presentedByTextView);
    }

}
