/*
 * Draws a section header over the top of a ListView backed by a SectionedBaseAdapter. Each
 * onScroll first forwards to any outside listener. It then finds the section of the first visible
 * row, gets that section's header view (reusing it when the section is unchanged), measures and
 * lays it out, and computes an upward offset from the next visible header. dispatchDraw then
 * paints that header above the rows. setAdapter clears the cached header, so a new adapter never
 * gets the old adapter's view back.
 */
package com.zaldevel.frontend.uithirdparty;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List of a SectionedBaseAdapter's sections that keeps the header of the section at its top pinned
 * while the rows scroll under it; the next section's header pushes it up. The list is its own scroll
 * listener: a listener set from outside is called from here.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    private OnScrollListener onScrollListener;
    private View pinnedHeader;
    private int pinnedSection = -1;
    private int pinnedOffset;

    public PinnedHeaderListView(Context context) {
        super(context);
        // Registers itself through super, because the overridden setOnScrollListener only stores
        // an outside listener and would leave the pinning unhooked.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        pinnedHeader = null;
        pinnedSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        ListAdapter adapter = getAdapter();
        // With no sectioned adapter, no rows or no children laid out, nothing is pinned and
        // dispatchDraw draws only the rows.
        if (!(adapter instanceof SectionedBaseAdapter) || adapter.getCount() == 0 || getChildCount() == 0) {
            pinnedHeader = null;
            return;
        }
        SectionedBaseAdapter sectionedAdapter = (SectionedBaseAdapter) adapter;
        int section = sectionedAdapter.getSectionForPosition(firstVisibleItem);
        // The previous header view is passed as convertView only for the same section, so the
        // adapter can rebind it; a change of section asks for a fresh view.
        pinnedHeader = sectionedAdapter.getSectionHeaderView(section, section == pinnedSection ? pinnedHeader : null, this);
        pinnedSection = section;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // A fixed positive layout height is measured exactly. Otherwise, with wrap, match or no
        // layout params, the header sizes its own height. The width is always the list's width
        // inside its padding.
        int heightSpec = pinnedHeader.getLayoutParams() != null && pinnedHeader.getLayoutParams().height > 0
                ? MeasureSpec.makeMeasureSpec(pinnedHeader.getLayoutParams().height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        pinnedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        // Measuring and laying out by hand is needed because the header is never added as a child,
        // so no layout pass sizes it.
        pinnedHeader.layout(0, 0, width, pinnedHeader.getMeasuredHeight());
        // The first header below the top pushes the pinned one up once they touch.
        pinnedOffset = 0;
        // Starts at i = 1 because child 0 is the row under the pinned header itself; the count
        // bound stops the scan at the last row.
        for (int i = 1; i < getChildCount() && firstVisibleItem + i < totalItemCount; i++) {
            if (sectionedAdapter.isSectionHeader(firstVisibleItem + i)) {
                // With a header height of 48 and the next header's top at 30, the offset is -18
                // and the pinned header slides 18 px up; a top at 60 gives min(0, 12) = 0, so it
                // stays in place.
                pinnedOffset = Math.min(0, getChildAt(i).getTop() - pinnedHeader.getMeasuredHeight());
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedHeader != null) {
            canvas.save();
            // Drawing after super places the header over the rows, and the translation by padding
            // aligns it with the content area.
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            pinnedHeader.draw(canvas);
            canvas.restore();
        }
    }
}
