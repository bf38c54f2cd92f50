/*
 * Renders a ViewPager's titles as a horizontal RecyclerView and keeps the two in step. Selection
 * arrives two ways: swiping the pager fires onPageSelected, and tapping a tab calls
 * setCurrentItem, which moves both the pager and the strip. Both paths end in scrollToTab, which
 * scrolls the strip and rebinds every tab so that only the current one is bold. onDraw paints the
 * underline under whichever tab view shows the pager's current item. setUpWithViewPager must run
 * before the strip is shown, because the adapter reads the pager on every bind and count.
 */
package com.zaldevel.frontend.uithirdparty;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Sideways-scrolling strip of a ViewPager's page titles (its adapter's getPageTitle). The current
 * page's title is bold with a line under it and is kept in view; tapping a title opens its page.
 */
public class RecyclerTabLayout extends RecyclerView {

    /**
     * True until a strip is first set up with a pager: that first time it jumps to the current page
     * without scrolling there. A host screen sets it back when it closes.
     */
    public static boolean isFirstTime = true;

    private final LinearLayoutManager linearLayoutManager;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(linearLayoutManager);
        indicatorPaint.setColor(0xFFF9A01B);
        // Makes the view run onDraw, which is where the underline is painted.
        setWillNotDraw(false);
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollToTab(position, true);
            }
        });
        setAdapter(new TabAdapter());
        // Jumps without animation on the first set-up in the process and scrolls smoothly on later
        // ones; the flag is cleared right after, so every later set-up animates.
        scrollToTab(viewPager.getCurrentItem(), !isFirstTime);
        isFirstTime = false;
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
        // The strip is scrolled here as well, so it follows the call even when no pager is
        // attached.
        scrollToTab(position, smoothScroll);
    }

    private void scrollToTab(int position, boolean smoothScroll) {
        if (smoothScroll) {
            smoothScrollToPosition(position);
        } else {
            // Offset 0 puts the tab at the strip's left edge at once.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
        if (getAdapter() != null) {
            // Rebinding every tab refreshes the bold and selected state, which is set only in
            // onBindViewHolder.
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // findViewByPosition gives null while the current tab is scrolled out of view, so the 6 px
        // underline is drawn only while its tab is on screen.
        View tab = viewPager == null ? null : linearLayoutManager.findViewByPosition(viewPager.getCurrentItem());
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - 6, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    private class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tabTextView = new TextView(parent.getContext());
            // The width wraps the title and the height fills the strip, so tabs differ in width
            // and the underline matches each title plus its 32 px side padding.
            tabTextView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tabTextView.setGravity(Gravity.CENTER);
            tabTextView.setPadding(32, 0, 32, 0);
            return new RecyclerView.ViewHolder(tabTextView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView tabTextView = (TextView) holder.itemView;
            boolean selected = position == viewPager.getCurrentItem();
            tabTextView.setText(viewPager.getAdapter().getPageTitle(position));
            tabTextView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tabTextView.setSelected(selected);
            // The position is read when the tab is clicked rather than captured, so a holder
            // rebound to another tab still opens the right page.
            tabTextView.setOnClickListener(view -> setCurrentItem(holder.getAdapterPosition(), true));
        }

        @Override
        public int getItemCount() {
            // Without a pager adapter the strip shows no tabs.
            return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        }
    }
}
