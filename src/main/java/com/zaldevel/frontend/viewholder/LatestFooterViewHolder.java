/*
 * RecyclerView holder for a footer row; it keeps only the item view and looks up no child views.
 */
package com.zaldevel.frontend.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LatestFooterViewHolder extends RecyclerView.ViewHolder {

    public LatestFooterViewHolder(View itemView) {
        super(itemView);
    }

}
