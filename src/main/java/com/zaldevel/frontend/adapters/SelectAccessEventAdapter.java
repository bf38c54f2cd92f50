/*
 * Lists access events in a RecyclerView and lets the user pick one through a
 * SelectAccessEventItemClickListener. Each product's no_threshold and available_pass strings
 * decide its state. Unlimited events hide the pass count, events with passes left show it, and
 * events with none show the count plus a disabling overlay. The same parsing runs twice, once in
 * bindItem for display and again inside the click handler. A tap is therefore forwarded only when
 * the row is in one of the two selectable states.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldevel.R;
import com.zaldevel.frontend.models.AccessProductModel;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.List;

public class SelectAccessEventAdapter extends RecyclerView.Adapter {

    private final Context context;
    private List<AccessProductModel> items;
    private SelectAccessEventItemClickListener selectAccessEventItemClickListener;

    public SelectAccessEventAdapter(Context context, List<AccessProductModel> items, SelectAccessEventItemClickListener selectAccessEventItemClickListener) {
        this.context = context;
        this.items = items;
        this.selectAccessEventItemClickListener = selectAccessEventItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_row_access_event, viewGroup, false);
        return new SelectAccessEventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SelectAccessEventViewHolder selectAccessEventViewHolder = (SelectAccessEventViewHolder) viewHolder;
        final AccessProductModel accessProductModel = items.get(i);
        // A null product skips binding, image loading and the click listener for that row.
        if (accessProductModel != null) {
            selectAccessEventViewHolder.bindItem(context, accessProductModel);
            // Glide loads the event image into the holder's image view on every bind, with the
            // request tied to the adapter's context.
            Glide.with(context).load(accessProductModel.getUrl()).into(selectAccessEventViewHolder.ivImage);
            selectAccessEventViewHolder.itemView.setOnClickListener(view -> {
                boolean noThreshold = false;
                int available_pass = 0;
                try {
                    // parseBoolean never throws and is true only for the text true in any case, so
                    // null or any other text means limited. parseInt throws on null or non-numeric
                    // text, and the catch then leaves the count at 0, which makes the row
                    // unselectable.
                    noThreshold = Boolean.parseBoolean(accessProductModel.getNo_threshold());
                    if (!noThreshold) {
                        available_pass = Integer.parseInt(accessProductModel.getAvailable_pass());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // selectable when unlimited or when passes are left
                if (noThreshold || available_pass > 0) {
                    // The listener may be null, in which case even selectable taps are ignored.
                    if (selectAccessEventItemClickListener != null) {
                        selectAccessEventItemClickListener.onSelectAccessEventItemClick(accessProductModel);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row views and sets the fonts and event name colour once per holder; bindItem then
     * decides visibility for each product.
     */
    static class SelectAccessEventViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvEventName;
        ImageView ivImage;
        TextView tvAvailablePass;
        TypeFaceHelper typeFaceHelper;
        View viewDisableLayer;

        SelectAccessEventViewHolder(@NonNull View itemView) {
            super(itemView);
            typeFaceHelper = TypeFaceHelper.getInstance(itemView.getContext());
            tvDate = itemView.findViewById(R.id.tvDate);
            tvEventName = itemView.findViewById(R.id.tvEventName);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvAvailablePass = itemView.findViewById(R.id.tvAvailablePass);
            viewDisableLayer = itemView.findViewById(R.id.viewDisableLayer);

            tvDate.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
            tvEventName.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
            tvAvailablePass.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

            tvEventName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.blackGrey));
        }

        void bindItem(Context context, AccessProductModel accessProductModel) {
            // Reduces the ISO timestamp to an abbreviated month and a two-digit day.
            tvDate.setText(AppUtils.getDateInRequiredFormat(accessProductModel.getIso_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd"));
            tvEventName.setText(String.format("vs. %s", accessProductModel.getTeam_name()));
            boolean noThreshold = false;
            int available_pass = 0;
            try {
                noThreshold = Boolean.parseBoolean(accessProductModel.getNo_threshold());
                if (!noThreshold) {
                    available_pass = Integer.parseInt(accessProductModel.getAvailable_pass());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each branch sets both views explicitly, so a recycled holder never keeps the overlay
            // or count state of a previous product.
            if (noThreshold) {
                viewDisableLayer.setVisibility(View.GONE);
                tvAvailablePass.setVisibility(View.GONE);
            } else if (available_pass > 0) {
                // For example, no_threshold false with available_pass 7 takes this branch; a count
                // of 0 or unparsable text falls to the else branch, which also shows the overlay.
                tvAvailablePass.setVisibility(View.VISIBLE);
                viewDisableLayer.setVisibility(View.GONE);
            } else {
                viewDisableLayer.setVisibility(View.VISIBLE);
                tvAvailablePass.setVisibility(View.VISIBLE);
            }
            // The count is zero-padded to two digits, so 7 becomes 07 while 12 stays 12; the text
            // is set even when the view is hidden.
            tvAvailablePass.setText(context.getString(R.string.txt_available_pass, String.format("%02d", available_pass)));
        }
    }

    public interface SelectAccessEventItemClickListener {
        void onSelectAccessEventItemClick(AccessProductModel accessProductModel);
    }
}
