/*
 * Lists purchases in a RecyclerView and reports row taps to a PurchasedClickListener. Each row
 * shows the shared access pass title, the opponent name, the date and time, the venue and the pass
 * count. The venue name comes from the app config, which is requested once in the constructor and
 * stored in arena_name when the callback completes; each bind reads whatever value is current at
 * that moment. ViewHolders set their typefaces once when created, so bindItem only fills text.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.models.AccessModel;
import com.zaldevel.frontend.models.PurchasedModel;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.List;

public class PurchasedAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PurchasedModel> list;
    private AccessModel.AccessPass accessPass;
    private PurchasedClickListener purchasedClickListener;
    /**
     * Starts empty and is overwritten by the config callback; rows bound earlier keep the empty
     * venue until they are bound again.
     */
    private String arena_name = "";

    public PurchasedAdapter(Context context, List<PurchasedModel> list, AccessModel.AccessPass accessPass, PurchasedAdapter.PurchasedClickListener purchasedClickListener) {
        this.context = context;
        this.list = list;
        this.accessPass = accessPass;
        this.purchasedClickListener = purchasedClickListener;

        // The config request starts as soon as the adapter is constructed, and its result arrives
        // later through onComplete rather than as a return value.
        ModuleManager.getInstance(context).getApiManager().getConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel config, ErrorModel error) {
                arena_name = config.arena_name;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_purchased, viewGroup, false);
        return new PurchasedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PurchasedViewHolder purchasedViewHolder = (PurchasedViewHolder) viewHolder;
        final PurchasedModel purchasedModel = list.get(i);
        // A new listener is set on every bind and captures this position's model, so a recycled
        // row always reports the item it currently shows.
        purchasedViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, in which case taps do nothing.
                if(purchasedClickListener != null){
                    purchasedClickListener.onPurchasedItemClick(purchasedModel);
                }
            }
        });
        purchasedViewHolder.bindItem(purchasedModel, accessPass, arena_name);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's text views and applies fonts once per holder, so rebinding during scrolling
     * only sets text.
     */
    static class PurchasedViewHolder extends RecyclerView.ViewHolder {

        TextView tvPurchasedItemName;
        TextView tvEventName;
        TextView tvDateTime;
        TextView tvVenue;
        TextView tvTicketsIcon;
        TextView tvNumberOfTickets;
        TextView tvRightArrow;

        private TypeFaceHelper typeFaceHelper;

        PurchasedViewHolder(@NonNull View view) {
            super(view);
            typeFaceHelper = TypeFaceHelper.getInstance(view.getContext());
            tvPurchasedItemName = view.findViewById(R.id.tvPurchasedItemName);
            tvEventName = view.findViewById(R.id.tvEventName);
            tvDateTime = view.findViewById(R.id.tvDateTime);
            tvVenue = view.findViewById(R.id.tvVenue);
            tvTicketsIcon = view.findViewById(R.id.tvTicketsIcon);
            tvNumberOfTickets = view.findViewById(R.id.tvNumberOfTickets);
            tvRightArrow = view.findViewById(R.id.tvRightArrow);

            tvPurchasedItemName.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/HUSTLE-B.OTF"));
            tvEventName.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
            tvDateTime.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
            tvVenue.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
            tvTicketsIcon.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/CustomFont.ttf"));
            tvNumberOfTickets.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
            tvRightArrow.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/CustomFont.ttf"));
        }

        void bindItem(PurchasedModel purchasedModel, AccessModel.AccessPass accessPass, String arena_name) {
            // The title comes from the single access pass given to the adapter, so every row shows
            // the same title; the other fields come from the row's own model.
            tvPurchasedItemName.setText(accessPass.getTitle());
            tvEventName.setText(String.format("vs. %s", purchasedModel.getTeamName()));
            // Both values parse the same ISO timestamp, which has milliseconds and a literal Z.
            // One is formatted as year-month-day and the other as 12-hour time with an AM/PM
            // marker.
            String date = AppUtils.getDateInRequiredFormat(purchasedModel.getIsoDate(),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","yyyy-MM-dd");
            String time = AppUtils.getDateInRequiredFormat(purchasedModel.getIsoDate(),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","hh:mm aa");
            // The date and time are joined by the bullet string resource, with a single space on
            // each side.
            tvDateTime.setText(String.format("%s %s %s",date,tvDateTime.getContext().getString(R.string.bullet_icon),time));
            tvVenue.setText(arena_name);
            // A count of 3 becomes the text 3 Passes.
            tvNumberOfTickets.setText(purchasedModel.getNumberOfTicketsPurchased()+" Passes");
        }
    }

    public interface PurchasedClickListener {
        void onPurchasedItemClick(PurchasedModel purchasedModel);
    }
}
