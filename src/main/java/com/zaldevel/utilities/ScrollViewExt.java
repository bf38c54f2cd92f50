/*
 * A ScrollView that reports its scroll position to optional listeners and can have touch scrolling
 * switched off. Each scroll change goes through onScrollChanged, which picks at most one callback
 * (bottom reached, top reached, or a direction callback) before letting the base class finish its
 * own handling. The enableScrolling flag gates both touch interception and touch handling, so when
 * it is false the view ignores drags while its children still receive their touch events.
 */
package com.zaldevel.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.zaldevel.frontend.interfaces.IOnBottomReachedListener;
import com.zaldevel.frontend.interfaces.IOnScrolledDownListener;
import com.zaldevel.frontend.interfaces.IOnScrolledUpListener;
import com.zaldevel.frontend.interfaces.IOnTopReachedListener;
import com.zaldevel.frontend.interfaces.IScrollViewListener;

public class ScrollViewExt extends ScrollView {

    private IScrollViewListener IScrollViewListener = null;
    private IOnTopReachedListener IOnTopReachedListener = null;
    private IOnBottomReachedListener IOnBottomReachedListener = null;
    private IOnScrolledUpListener IOnScrolledUpListener = null;
    private IOnScrolledDownListener IOnScrolledDownListener = null;
    private boolean enableScrolling = true;

    public ScrollViewExt(Context context) {
        super(context);
    }

    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this inflation constructor runs init(), so instances built in code through the one-
        // or three-argument constructors keep the default fading edges and over-scroll.
        init();
    }

    public ScrollViewExt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void init() {
        // disable fading edges and over-scroll
        setFadingEdgeLength(0);
        setVerticalFadingEdgeEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setIScrollViewListener(IScrollViewListener scrollViewListener) {
        IScrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        // The bottom test needs at least one child: it subtracts viewport height plus scroll
        // offset from the last child's bottom, e.g. bottom 2000, height 800, scrollY 1200 gives 0.
        // If no bottom listener is set, the test fails and the top and direction checks run
        // instead.
        if (getChildAt(getChildCount() - 1).getBottom() - (getHeight() + getScrollY()) == 0
                && IOnBottomReachedListener != null) {
            IOnBottomReachedListener.onBottomReached();
        } else if (getScrollY() <= 0 && IOnTopReachedListener != null) {
            IOnTopReachedListener.onTopReached();
        } else {
            // Reached only when no edge callback ran, and nothing fires if the offset did not
            // change; a decreasing offset (t < oldt) triggers the scrolled-down listener, an
            // increasing one the scrolled-up listener.
            if (t < oldt) {
                if (IOnScrolledDownListener != null) {
                    IOnScrolledDownListener.onScrolledDown();
                }
            } else if (t > oldt) {
                if (IOnScrolledUpListener != null) {
                    IOnScrolledUpListener.onScrolledUp();
                }
            }
        }
        // The base call comes last, so the view's own scroll-change handling runs after these
        // callbacks.
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public IOnBottomReachedListener getIOnBottomReachedListener() {
        return IOnBottomReachedListener;
    }

    public void setIOnBottomReachedListener(IOnBottomReachedListener IOnBottomReachedListener) {
        this.IOnBottomReachedListener = IOnBottomReachedListener;
    }

    public IOnTopReachedListener getIOnTopReachedListener() {
        return IOnTopReachedListener;
    }

    public void setIOnTopReachedListener(IOnTopReachedListener IOnTopReachedListener) {
        this.IOnTopReachedListener = IOnTopReachedListener;
    }

    public void setIOnScrolledDownListener(IOnScrolledDownListener scrolledDownListener) {
        IOnScrolledDownListener = scrolledDownListener;
    }

    public IOnScrolledDownListener getIOnScrolledDownListener() {
        return IOnScrolledDownListener;
    }

    public void setIOnScrolledUpListener(IOnScrolledUpListener scrolledUpListener) {
        IOnScrolledUpListener = scrolledUpListener;
    }

    public IOnScrolledUpListener getIOnScrolledUpListener() {
        return IOnScrolledUpListener;
    }

    public boolean isEnableScrolling() {
        return enableScrolling;
    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false when disabled keeps the view from taking drags away from its children;
        // together with onTouchEvent this blocks only touch scrolling, not programmatic scrolls.
        return isEnableScrolling() ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isEnableScrolling() ? super.onTouchEvent(ev) : false;
    }

}
