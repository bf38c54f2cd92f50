/*
 * Shows reward wallet entries as rows with a name and a purchase date cut down to two-digit month
 * and day, and reports a tapped row's item and position to a listener. RewardWalletViewHolder
 * looks up the row views and sets their fonts once, when the row is created. onBindViewHolder then
 * fills the text, the click handler and the spoken description on every bind. setItems refills the
 * adapter's own list in place and redraws every row.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.models.RewardWalletItemModel;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class MIHRewardWalletAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Held by reference from the constructor; setItems clears and refills this same list object,
     * so it must be mutable.
     */
    private List<RewardWalletItemModel> items;
    private RewardWalletItemClickListener rewardWalletItemClickListener;

    public MIHRewardWalletAdapter(Context context, List<RewardWalletItemModel> items, RewardWalletItemClickListener rewardWalletItemClickListener) {
        this.context = context;
        this.items = items;
        this.rewardWalletItemClickListener = rewardWalletItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_reward_wallet_item, parent, false);
        return new MIHRewardWalletAdapter.RewardWalletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RewardWalletItemModel item = items.get(position);
        // Null entries clear the row's text, description and click handler.
        if (item == null) {
            MIHRewardWalletAdapter.RewardWalletViewHolder viewHolder = (MIHRewardWalletAdapter.RewardWalletViewHolder) holder;
            viewHolder.title.setText("");
            viewHolder.redeemDate.setText("");
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.itemView.setContentDescription(null);
        } else {
            MIHRewardWalletAdapter.RewardWalletViewHolder viewHolder = (MIHRewardWalletAdapter.RewardWalletViewHolder) holder;
            viewHolder.title.setText(item.displayName);
            viewHolder.redeemDate.setText(getMonthYearFormattedDate(item.purchaseDate));
            // A recycled row gets a new listener on each bind, so a tap always reports the item
            // and position from its latest bind. A null listener is checked at tap time, which
            // makes the tap do nothing.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(rewardWalletItemClickListener != null)
                    {
                        rewardWalletItemClickListener.onRewardItemClick(item, position);
                    }
                }
            });
            // Builds the description from the same formatted date the row shows, so spoken and
            // visible text match.
            AppUtils.setContentDescription(viewHolder.itemView, context.getResources().getString(R.string.vo_reward_desc,item.displayName,getMonthYearFormattedDate(item.purchaseDate)));

        }

    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * No per-item diff is computed, so notifyDataSetChanged redraws all rows.
     */
    public void setItems(List<RewardWalletItemModel> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Tries the pattern with milliseconds first, then the one without. Either way, only month and
     * day ("MM/dd") are output. Both formats use the default locale and time zone. If both parses
     * fail, including on null input, the method returns an empty string.
     */
    private String getMonthYearFormattedDate(String publishTime) {
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd");
        try {
            SimpleDateFormat inputFormatWithMSWithT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            return outputFormat.format(inputFormatWithMSWithT.parse(publishTime));
        } catch (Exception e)
        {
            try
            {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                return outputFormat.format(inputFormat.parse(publishTime));
            }
            catch (Exception e2)
            {
                e2.printStackTrace();
            }

        }
        return "";

    }

    /**
     * Resolves the three text views once per inflated row. It sets their fonts here so that
     * binding only has to change text.
     */
    public static class RewardWalletViewHolder extends RecyclerView.ViewHolder {

        TextView title, redeemDate, claimNow;

        public RewardWalletViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            redeemDate = itemView.findViewById(R.id.redeemDate);
            claimNow =  itemView.findViewById(R.id.claimNow);

            title.setTypeface(TypeFaceHelper.getInstance(itemView.getContext()).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
            claimNow.setTypeface(TypeFaceHelper.getInstance(itemView.getContext()).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
            redeemDate.setTypeface(TypeFaceHelper.getInstance(itemView.getContext()).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        }
    }

    /**
     * Called on a row tap with the item and the adapter position captured when that row was last
     * bound.
     */
    public interface RewardWalletItemClickListener{
        void onRewardItemClick(RewardWalletItemModel model, int position);
    }
}
