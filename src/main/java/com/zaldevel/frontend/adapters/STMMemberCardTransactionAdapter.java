/*
 * Displays five member card transaction rows in a RecyclerView, and each row's title is chosen by
 * its position rather than taken from a list. Fonts are applied once in onCreateViewHolder, so
 * binding only touches the title.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.List;

public class STMMemberCardTransactionAdapter extends RecyclerView.Adapter<STMMemberCardTransactionAdapter.ViewHolder> {

    private List<String> data;
    /**
     * Used for the TypeFaceHelper lookups, while the layout itself is inflated from the parent's
     * context.
     */
    Context mContext;

    public STMMemberCardTransactionAdapter(Context context){
        mContext = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public STMMemberCardTransactionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.member_card_transaction_single_row_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Each field gets its own weight: a semibold title, a bold amount, and a regular
        // description and date.
        viewHolder.titleTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        viewHolder.descriptionTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        viewHolder.amountTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        viewHolder.dateTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        return viewHolder;
    }

    // sets placeholder titles for the first rows
    @Override
    public void onBindViewHolder(STMMemberCardTransactionAdapter.ViewHolder holder, int position) {
        // Rows 0 to 2 get titles of increasing length; rows 3 and 4 set no title, so they show the
        // layout's text or whatever a recycled holder held before.
        if(position == 0)
        {
            holder.titleTextView.setText("Arena Bucks Earned");
        }else if(position == 1)
        {
            holder.titleTextView.setText("Arena Bucks Earned Arena Bucks Earned Arena Bucks Earned");
        }else if(position == 2)
        {
            holder.titleTextView.setText("Arena Bucks Earned Arena Bucks Earned Arena Bucks Earned Arena Bucks Earned Arena Bucks Earned Arena Bucks Earned");
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The count is constant and does not depend on any list, so notifyDataSetChanged alone
        // never changes the number of rows.
        return 5;
    }


    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView descriptionTextView;
        TextView amountTextView;
        TextView dateTextView;

        /**
         * Looks up the four text views once; onCreateViewHolder then sets their fonts.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
            amountTextView = itemView.findViewById(R.id.amountTextView);
            dateTextView = itemView.findViewById(R.id.dateTextView);
        }

    }

}
