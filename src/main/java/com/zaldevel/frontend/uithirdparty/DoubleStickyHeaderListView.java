package com.zaldevel.frontend.uithirdparty;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List with two levels of headers (DoubleStickHeadersListAdapter): the top-level header of the rows
 * showing stays pinned at the top, and their second-level header is pinned under it. A header of the
 * same or a higher level coming up pushes the pinned one out.
 */
public class DoubleStickyHeaderListView extends ListView {

    private final View[] pinnedViews = new View[2];
    private final int[] pinnedPositions = {-1, -1};

    public DoubleStickyHeaderListView(Context context) {
        super(context);
    }

    public DoubleStickyHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        pinnedPositions[0] = pinnedPositions[1] = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!(getAdapter() instanceof DoubleStickHeadersListAdapter) || getChildCount() == 0) {
            return;
        }
        DoubleStickHeadersListAdapter adapter = (DoubleStickHeadersListAdapter) getAdapter();
        int first = getFirstVisiblePosition();
        int top = getPaddingTop();
        for (int level = 0; level < 2; level++) {
            // The nearest header of this level at or above the first row, not above the level-0 one.
            int position = first;
            while (position >= 0 && adapter.getHeaderLevel(position) != level
                    && (level == 0 || adapter.getHeaderLevel(position) != 0)) {
                position--;
            }
            if (position < 0 || adapter.getHeaderLevel(position) != level) {
                continue;
            }
            if (pinnedPositions[level] != position) {
                pinnedViews[level] = adapter.getView(position, null, this);
                pinnedPositions[level] = position;
            }
            View header = pinnedViews[level];
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, width, header.getMeasuredHeight());
            int offset = top;
            for (int i = 1; i < getChildCount(); i++) {
                if (first + i < adapter.getCount() && adapter.getHeaderLevel(first + i) <= level) {
                    offset = Math.min(top, getChildAt(i).getTop() - header.getMeasuredHeight());
                    break;
                }
            }
            canvas.save();
            canvas.translate(getPaddingLeft(), offset);
            header.draw(canvas);
            canvas.restore();
            top = offset + header.getMeasuredHeight();
        }
    }
}
