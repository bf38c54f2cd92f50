package com.zaldevel.frontend.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Nested scroll view that tells its listener where it came to rest once it has stopped scrolling
 * (no movement for a tenth of a second).
 */
public class CustomNestedScrollView extends NestedScrollView {

    public interface OnScrollStopListener {
        void onScrollStopped(int scrollY);
    }

    private static final int STOP_CHECK_DELAY = 100;
    private OnScrollStopListener onScrollStopListener;
    private final Runnable scrollStopCheck = new Runnable() {
        @Override
        public void run() {
            if (onScrollStopListener != null) {
                onScrollStopListener.onScrollStopped(getScrollY());
            }
        }
    };

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStoppedListener(OnScrollStopListener onScrollStopListener) {
        this.onScrollStopListener = onScrollStopListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Each move puts the check off again, so it runs once the scrolling has stopped.
        removeCallbacks(scrollStopCheck);
        postDelayed(scrollStopCheck, STOP_CHECK_DELAY);
    }
}
