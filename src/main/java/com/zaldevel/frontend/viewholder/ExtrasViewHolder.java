/*
 * Holds the image, title and description views of one row, found once by id when the row is
 * created so an adapter can rebind them without further lookups.
 */
package com.zaldevel.frontend.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;

public class ExtrasViewHolder extends RecyclerView.ViewHolder  {

    public ImageView extrasimageview;
    public TextView titletextView, desctextView;

    public ExtrasViewHolder(View view) {
        super(view);
        extrasimageview = (ImageView) view.findViewById(R.id.extrasimageview);
        titletextView =  (TextView) view.findViewById(R.id.titletextview);
        desctextView =  (TextView) view.findViewById(R.id.desctextview);
    }
}
