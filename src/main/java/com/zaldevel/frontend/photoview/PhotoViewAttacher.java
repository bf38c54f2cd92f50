/*
 * Takes over an ImageView's touches and image matrix. baseMatrix fits the picture in the view,
 * zoomMatrix holds the user's zoom and pan on top of it, and applyMatrix combines the two into
 * drawMatrix, sets it on the view and records the picture's on-screen rectangle in displayRect for
 * tap reporting. update refits the picture and drops the zoom.
 */
package com.zaldevel.frontend.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView's picture zoomable: it is fitted in the view, pinching zooms it (up to three
 * times), a double tap zooms in or back out, dragging moves a zoomed picture, and a tap on the
 * picture is reported with its place as fractions of the picture's width and height.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private static final float MAX_SCALE = 3f;
    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private final ScaleGestureDetector scaleGestureDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener onPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // With the MATRIX scale type the view draws the picture through the matrix that
        // applyMatrix sets.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleGestureDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the resulting zoom to between 1 and 3 and turns it back into a factor
                // relative to the current zoom. At 2.5, a pinch of 1.5 would give 3.75, which is
                // clamped to 3, so the factor is 1.2.
                float factor = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor())) / getScale();
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector's distances are the previous point minus the new one, so they are
                // negated to move the picture with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed picture returns to its fitted size; otherwise it is doubled around the
                // tapped point.
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The confirmed single tap fires only once a double tap has been ruled out. With
                // the picture shown at left 100 and width 800, a tap at x 500 reports 0.5.
                if (onPhotoTapListener != null && displayRect.contains(e.getX(), e.getY())) {
                    onPhotoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                            (e.getX() - displayRect.left) / displayRect.width(), (e.getY() - displayRect.top) / displayRect.height());
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener onPhotoTapListener) {
        this.onPhotoTapListener = onPhotoTapListener;
    }

    /**
     * Fits a new picture (or the picture in a new view size) in the view, unzoomed.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        // When there is no picture, no positive intrinsic width or no laid-out view, the base is
        // the identity; onLayoutChange calls update again once the view has a size.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || imageView.getWidth() == 0) {
            baseMatrix.reset();
        } else {
            // CENTER keeps the aspect ratio: a 1000×500 picture in a 500×500 view is scaled by 0.5
            // to 500×250 and moved down by 125.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        zoomMatrix.reset();
        applyMatrix();
    }

    private float getScale() {
        zoomMatrix.getValues(matrixValues);
        // Zoom is uniform, so the X scale of zoomMatrix alone gives it, and 1 means the fitted
        // size.
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Shows the picture zoomed, moved back so that it leaves no gap at an edge it overflows and stays
     * centred along a side it doesn't fill.
     */
    private void applyMatrix() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            // postConcat applies the zoom after the base fit, so gestures act in view coordinates.
            drawMatrix.postConcat(zoomMatrix);
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);
            // In a 1000-wide view, a 1500-wide picture at left 50 gets min(0, -50), moving it 50
            // to the left to close the gap. If instead its right edge is at 900, max(0, 100) moves
            // it 100 to the right.
            float dx = displayRect.width() <= imageView.getWidth() ? (imageView.getWidth() - displayRect.width()) / 2 - displayRect.left
                    : Math.min(0, -displayRect.left) + Math.max(0, imageView.getWidth() - displayRect.right);
            float dy = displayRect.height() <= imageView.getHeight() ? (imageView.getHeight() - displayRect.height()) / 2 - displayRect.top
                    : Math.min(0, -displayRect.top) + Math.max(0, imageView.getHeight() - displayRect.bottom);
            // The correction also goes into zoomMatrix, so the next gesture starts from the
            // corrected place, and into displayRect, so taps are measured against the rectangle
            // actually shown.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
            displayRect.offset(dx, dy);
        }
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // A zoomed picture keeps its drags; unzoomed, a pager around it may take them to turn pages.
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of size refits the picture; a move that keeps the size leaves the zoom
        // alone.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }
}
