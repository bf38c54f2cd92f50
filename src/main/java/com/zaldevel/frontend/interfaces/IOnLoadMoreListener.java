package com.zaldevel.frontend.interfaces;

/**
 * Paging listener, fired by the list when its last row shows.
 */
public interface IOnLoadMoreListener {
    /**
     * Called when the list reaches the last row.
     */
    void onLoadMore();
}
