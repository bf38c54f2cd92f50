/*
 * Shows a player's season averages as a RecyclerView grid, one key and value cell per
 * AverageModel. The list is kept by reference from the caller. Binding writes the key and the
 * value, using the dash string for any value of zero or below. Each cell is then exposed to
 * accessibility as a single item described by the expanded key plus the displayed value.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.fragments.MIHPlayerStatFragment;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.List;

public class MIHPlayersSeasonAvgAdapter extends RecyclerView.Adapter<MIHPlayersSeasonAvgAdapter.ViewHolder> {

    private final List<MIHPlayerStatFragment.AverageModel> models;
    private final Context context;


    public MIHPlayersSeasonAvgAdapter(Context context, List<MIHPlayerStatFragment.AverageModel> list) {
        this.context = context;
        this.models = list;
    }


    @Override
    public MIHPlayersSeasonAvgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_row_player_season_avg, parent, false);
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(MIHPlayersSeasonAvgAdapter.ViewHolder holder, int position) {

        final MIHPlayerStatFragment.AverageModel model = models.get(position);
        holder.keyTextView.setText(model.key);
            // A value of 0 or below shows as a dash, so a zero average is not displayed as "0.0".
            if (model.value > 0) {
                holder.valueTextView.setText(model.value + "");
            } else {
                holder.valueTextView.setText(context.getResources().getString(R.string.dash_str));
            }

            // Disabling child accessibility makes the container the only element a screen reader
            // announces, using the description built from the value view's current text.
            AppUtils.disableChildAccessibility(holder.mainLinearLayout, true);
            AppUtils.setContentDescription(holder.mainLinearLayout, AppUtils.getFullForm(model.key)  +holder.valueTextView .getText().toString());

       }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        if(models != null) {
            return models.size();
        }
        return 0;
    }
    
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView keyTextView, valueTextView;
        LinearLayout mainLinearLayout;

        /**
         * Both text views use the bold font, applied once when the holder is created.
         */
        public ViewHolder(View view, Context context) {
            super(view);
            keyTextView = (TextView) view.findViewById(R.id.keyTextView);
            valueTextView = (TextView) view.findViewById(R.id.valueTextView);
            mainLinearLayout = (LinearLayout) view.findViewById(R.id.mainLinearLayout);

            keyTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
            valueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        }

    }
}
