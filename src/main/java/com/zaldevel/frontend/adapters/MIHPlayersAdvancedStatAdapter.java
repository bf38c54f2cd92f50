/*
 * Shows a player's advanced stats as a RecyclerView grid of key and value cells, one per
 * AverageModel. Each bind writes the key, writes the value or a dash when the value is not
 * positive, and then sets one accessibility description for the whole cell. That description joins
 * the expanded key to the text actually displayed.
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

public class MIHPlayersAdvancedStatAdapter extends RecyclerView.Adapter<MIHPlayersAdvancedStatAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, so the caller's later edits show up once the adapter is
     * notified.
     */
    private final List<MIHPlayerStatFragment.AverageModel> models;
    private final Context context;


    public MIHPlayersAdvancedStatAdapter(Context context, List<MIHPlayerStatFragment.AverageModel> list) {
        this.context = context;
        this.models = list;
    }


    @Override
    public MIHPlayersAdvancedStatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_row_player_advanced_stat, parent, false);
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(MIHPlayersAdvancedStatAdapter.ViewHolder holder, int position) {

        final MIHPlayerStatFragment.AverageModel model = models.get(position);
        holder.advancedStatKeyTextView.setText(model.key);
        // A value of 0 or below is shown as the dash string; 12.5 shows as "12.5" through Java's
        // default number-to-text conversion.
        if (model.value > 0) {
            holder.advancedStatValueTextView.setText(model.value + "");
        } else {
            holder.advancedStatValueTextView.setText(context.getResources().getString(R.string.dash_str));
        }

        // Child views are hidden from accessibility so a screen reader treats the cell as one item
        // using the description set next.
        AppUtils.disableChildAccessibility(holder.mainLinearLayout, true);
        // The description is read back from the value view so it matches what is on screen,
        // including the dash.
        AppUtils.setContentDescription(holder.mainLinearLayout, AppUtils.getFullForm(model.key)  +holder.advancedStatValueTextView .getText().toString());


    }

    @Override
    public int getItemCount() {
        if (models != null) {
            return models.size();
        }
        // A null list yields an empty grid instead of a crash.
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView advancedStatKeyTextView, advancedStatValueTextView;
        LinearLayout mainLinearLayout;

        public ViewHolder(View view, Context context) {
            super(view);
            advancedStatKeyTextView = (TextView) view.findViewById(R.id.advancedStatKeyTextView);
            advancedStatValueTextView = (TextView) view.findViewById(R.id.advancedStatValueTextView);
            mainLinearLayout = (LinearLayout) view.findViewById(R.id.mainLinearLayout);

            // Fonts are set once per holder at creation, so rebinding never reloads them.
            advancedStatKeyTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
            advancedStatValueTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));


        }

    }
}
