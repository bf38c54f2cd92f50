/*
 * Draws a pulsing dot. A repeating ValueAnimator writes its 0-to-1 value into fraction and
 * invalidates the view, and onDraw turns that fraction into the size and opacity of a ring around
 * a fixed dot. Whether the ring is drawn at all depends on animator being non-null, so starting
 * and stopping both go through that field, and detaching from the window stops the animation.
 */
package com.zaldevel.frontend.uithirdparty;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "live" mark of a game in progress: a red dot with a ring that keeps growing out of it and
 * fading, from startLiveProgressAnimation until stopLiveProgressAnimation.
 */
public class MIHLiveProgressAnimationView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public MIHLiveProgressAnimationView(Context context) {
        this(context, null);
    }

    public MIHLiveProgressAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    public void startLiveProgressAnimation() {
        // A second start while running is ignored, so only one animator ever drives fraction.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        // Each pulse lasts 1200 ms and restarts from 0 with no end, so the ring jumps back to the
        // dot's edge every cycle.
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopLiveProgressAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resetting fraction and redrawing leaves only the plain dot, since onDraw skips the ring
        // once animator is null.
        fraction = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLiveProgressAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The dot and the ring share one Paint, so full opacity is restored before each dot
        // because the previous ring draw left the alpha lowered.
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius / 3, paint);
        if (animator != null) {
            paint.setAlpha((int) (255 * (1 - fraction)));
            // In a 60 px square view radius is 30 and the dot's radius is 10; at fraction 0.5 the
            // ring's radius is 10 + 0.5*30*2/3 = 20 with alpha 127, and it reaches the view's
            // edge, 30, as it fades out.
            canvas.drawCircle(cx, cy, radius / 3 + fraction * radius * 2 / 3, paint);
        }
    }
}
