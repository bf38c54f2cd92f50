/*
 * Draws a progress arc and turns touch angles into progress. Every progress change, from
 * setProgress or from a drag, goes through updateProgress, which clamps the value, reports it to
 * the listener with a fromUser flag and redraws. onDraw draws the full track and then the progress
 * part over it from the same start angle, and both are flipped to counter-clockwise when clockwise
 * is false. Touches are mapped back by measuring the angle from the view's centre past startAngle
 * in the drawing direction.
 */
package com.zaldevel.frontend.uithirdparty;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Arc-shaped progress bar from 0 to 100: a track of sweepAngle degrees from startAngle (canvas
 * degrees, 0 at three o'clock) with the progress drawn over it. While enabled, dragging along the
 * arc sets the progress; the listener hears every change.
 */
public class MIHSeekArc extends View {

    public interface OnSeekArcChangeListener {
        void onProgressChanged(MIHSeekArc seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(MIHSeekArc seekArc);

        void onStopTrackingTouch(MIHSeekArc seekArc);
    }

    private static final int MAX = 100;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;
    private int startAngle;
    private int sweepAngle = 360;
    private boolean clockwise = true;
    private OnSeekArcChangeListener onSeekArcChangeListener;

    public MIHSeekArc(Context context) {
        this(context, null);
    }

    public MIHSeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(0xFFF9A01B);
        setArcWidth(4);
        setProgressWidth(4);
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    public void setArcWidth(int arcWidth) {
        arcPaint.setStrokeWidth(arcWidth);
        invalidate();
    }

    public void setProgressWidth(int progressWidth) {
        progressPaint.setStrokeWidth(progressWidth);
        invalidate();
    }

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
        invalidate();
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener onSeekArcChangeListener) {
        this.onSeekArcChangeListener = onSeekArcChangeListener;
    }

    private void updateProgress(int value, boolean fromUser) {
        // Out-of-range values are clamped, so setProgress(150) stores 100 and setProgress(-5)
        // stores 0; the listener hears the clamped value and is called even when it is unchanged.
        progress = Math.max(0, Math.min(MAX, value));
        if (onSeekArcChangeListener != null) {
            onSeekArcChangeListener.onProgressChanged(this, progress, fromUser);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arc fills the largest centred square, inset by half the wider stroke.
        float inset = Math.max(arcPaint.getStrokeWidth(), progressPaint.getStrokeWidth()) / 2;
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        arcRect.set(left, top, left + size, top + size);
        // A negative sweep makes drawArc run counter-clockwise, so this sign flips both the track
        // and the progress arc.
        int direction = clockwise ? 1 : -1;
        canvas.drawArc(arcRect, startAngle, direction * sweepAngle, false, arcPaint);
        // With sweepAngle 270 and progress 40, the progress sweep is 270*40/100 = 108 degrees.
        canvas.drawArc(arcRect, startAngle, direction * sweepAngle * progress / (float) MAX, false, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled arc leaves the touch unconsumed and calls no listener method.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onSeekArcChangeListener != null) {
                    onSeekArcChangeListener.onStartTrackingTouch(this);
                }
                // falls through: the touch point sets the progress too
            case MotionEvent.ACTION_MOVE:
                // atan2 of the offset from the centre gives -180 to 180 degrees, measured like
                // canvas angles: 0 at three o'clock and increasing clockwise on screen.
                double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
                // The double modulo folds the angle past startAngle into 0 to 360 even when the
                // difference is negative. With startAngle 135, clockwise, and a touch straight up
                // at -90: (-90 - 135) % 360 = -225, plus 360 is 135, % 360 gives 135 degrees along
                // the arc.
                double fromStart = ((clockwise ? angle - startAngle : startAngle - angle) % 360 + 360) % 360;
                if (fromStart <= sweepAngle) {
                    // With a sweep of 270, a touch 135 degrees along maps to round(135*100/270) =
                    // 50. Touches in the gap beyond the sweep change nothing but are still
                    // consumed.
                    updateProgress((int) Math.round(fromStart * MAX / sweepAngle), true);
                }
                // Returning true keeps the following MOVE and UP events of this gesture coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onSeekArcChangeListener != null) {
                    onSeekArcChangeListener.onStopTrackingTouch(this);
                }
                return true;
        }
        // Other actions get the default View handling.
        return super.onTouchEvent(event);
    }
}
