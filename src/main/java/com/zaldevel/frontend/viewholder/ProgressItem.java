/*
 * Acts as the load-more footer item for a FlexibleAdapter list and supplies the item_load_more
 * layout. The status field persists between binds. Each bind first derives it from the adapter's
 * endless-scroll flag and the payloads, then shows the spinner, the message, or hides the footer.
 * Cancel and error states last for one bind only, then revert to MORE_TO_LOAD.
 */
package com.zaldevel.frontend.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldevel.R;
import com.zaldevel.utilities.TypeFaceHelper;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.Payload;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class ProgressItem extends AbstractFlexibleItem<ProgressItem.ProgressViewHolder> {

    /**
     * Starts in the loading state, so the first bind with endless scroll enabled shows the
     * spinner.
     */
    private StatusEnum status = StatusEnum.MORE_TO_LOAD;

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_load_more;
    }

    @Override
    public ProgressViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ProgressViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ProgressViewHolder holder, int position, List payloads) {
        // Each bind starts from message shown and spinner hidden, so the switch below only changes
        // what differs from that.
        holder.progressBar.setVisibility(View.GONE);
        holder.progressMessage.setVisibility(View.VISIBLE);
        holder.itemView.setVisibility(View.VISIBLE);

        // The checks run in priority order: disabled endless scroll wins over a NO_MORE_LOAD
        // payload. A DISABLE_ENDLESS left from an earlier bind falls back to MORE_TO_LOAD once
        // endless scroll is enabled again.
        if (!adapter.isEndlessScrollEnabled()) {
            setStatus(StatusEnum.DISABLE_ENDLESS);
        } else if (payloads.contains(Payload.NO_MORE_LOAD)) {
            setStatus(StatusEnum.NO_MORE_LOAD);
        } else if (status == StatusEnum.DISABLE_ENDLESS) {
            setStatus(StatusEnum.MORE_TO_LOAD);
        }

        switch (status) {
            case DISABLE_ENDLESS:
                // Only this case hides the item view.
                holder.itemView.setVisibility(View.GONE);
                break;
            case NO_MORE_LOAD:
                break;
            // The message stays visible for this bind, but the status is reset, so the next bind
            // shows the spinner.
            case ON_CANCEL:
                setStatus(StatusEnum.MORE_TO_LOAD);
                break;
            case ON_ERROR:
                setStatus(StatusEnum.MORE_TO_LOAD);
                break;
            // MORE_TO_LOAD lands here, and it is the only case that shows the spinner.
            default:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressMessage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Uses identity equality, so an item equals only itself and never another ProgressItem
        // instance.
        return this == o;
    }

    public enum StatusEnum {
        MORE_TO_LOAD, DISABLE_ENDLESS, NO_MORE_LOAD, ON_CANCEL, ON_ERROR
    }

    static class ProgressViewHolder extends FlexibleViewHolder {

        ProgressBar progressBar;
        TextView progressMessage;

        ProgressViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            progressMessage = (TextView) view.findViewById(R.id.progress_message);
            // The regular font is applied once, when the holder is created, rather than on each
            // bind.
            progressMessage.setTypeface(TypeFaceHelper.getInstance(view.getContext()).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        }
    }
}
