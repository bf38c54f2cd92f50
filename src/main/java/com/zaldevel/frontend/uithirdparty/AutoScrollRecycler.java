package com.zaldevel.frontend.uithirdparty;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.frontend.interfaces.IOnLoadMoreListener;

/**
 * Scroll listener of a list with a LinearLayoutManager that asks for more rows (onLoadMore) each
 * time a downward scroll shows the last row.
 */
public abstract class AutoScrollRecycler extends RecyclerView.OnScrollListener implements IOnLoadMoreListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (dy > 0 && layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            onLoadMore();
        }
    }
}
