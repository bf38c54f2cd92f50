/*
 * Keeps two pinned-header lists lined up by copying the scroll position of the list that reports a
 * scroll onto them. Each callback reads the pixel top of the reporting list's first child and
 * compares it with the first child of listView1. On scroll both lists are moved to the same first
 * item and offset. When scrolling goes idle or a touch scroll starts, only listView1 is realigned.
 */
package com.zaldevel.frontend.uithirdparty;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

public class SyncedScrollListener extends PinnedHeaderListView {

    private final PinnedHeaderListView listView1;
    private final PinnedHeaderListView listView2;

    public SyncedScrollListener(Context context, PinnedHeaderListView listView1, PinnedHeaderListView listView2) {
        super(context);
        this.listView1 = listView1;
        this.listView2 = listView2;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        final View firstChild = view.getChildAt(0);
        if (firstChild != null) {
            final int top = firstChild.getTop();
            // An empty listView1 has no child to compare against, so nothing is synced until it
            // has rows.
            if (listView1.getChildCount() == 0) {
                return;
            }
            View listView1FirstItem = listView1.getChildAt(0);
            int headerTop = listView1FirstItem.getTop();
            // Already in sync (within one pixel), nothing to do
            if (headerTop - 1 < top && top < headerTop + 1) {
                return;
            }
            // Example: the reporting list shows item 5 at top -12 while listView1's first child
            // sits at 0, so both lists are set to item 5 at -12.
            listView1.setSelectionFromTop(firstVisibleItem, top);
            listView2.setSelectionFromTop(firstVisibleItem, top);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        // Fling states return here.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            return;
        }
        final View firstChild = view.getChildAt(0);
        if (firstChild == null) {
            return;
        }
        final int top = firstChild.getTop();
        if (listView1.getChildCount() == 0) {
            return;
        }
        final int headerTop = listView1.getChildAt(0).getTop();
        final int firstVisible = view.getFirstVisiblePosition();
        // This check is exact, unlike the one-pixel margin used in onScroll.
        if (top != headerTop) {
            listView1.setSelectionFromTop(firstVisible, top);
        }
    }
}
