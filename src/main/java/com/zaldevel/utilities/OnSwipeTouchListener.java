/*
 * Feeds every touch to a GestureDetector whose callbacks turn a tap into onClick and a mostly
 * vertical fling past both limits into onSwipeTop or onSwipeBottom. The three hooks do nothing
 * unless a subclass overrides them.
 */
package com.zaldevel.utilities;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that tells an upward or downward fling (onSwipeTop, onSwipeBottom) from a tap
 * (onClick). Subclasses override the ones they need.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * Both limits are in pixels: the distance travelled, and the vertical speed in pixels per
     * second.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;
    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouch return true for it, so the view keeps
                // receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onClick();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Screen y grows downward, so a negative distance is an upward fling: from y 500
                // to y 300 gives -200 and calls onSwipeTop. With no start event the distance is 0,
                // the check fails, and e1.getX() is never reached.
                float distanceY = e1 == null ? 0 : e2.getY() - e1.getY();
                if (Math.abs(distanceY) > SWIPE_DISTANCE && Math.abs(velocityY) > SWIPE_VELOCITY
                        && Math.abs(distanceY) > Math.abs(e2.getX() - e1.getX())) {
                    if (distanceY < 0) {
                        onSwipeTop();
                    } else {
                        onSwipeBottom();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    public void onClick() {
    }
}
