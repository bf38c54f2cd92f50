package com.zaldevel.frontend.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Interface to manage transformation for {@code ZoomableDraweeView}.
 */
public interface ZoomableController {

  /** Interface which allows to notify clients about new transform. */
  interface Listener {
    /**
     * Receives the controller's current transform each time it changes.
     */
    void onTransformChanged(Matrix transform);
  }

  /**
   * Sets whether the zooming and panning gestures are enabled.
   */
  void setEnabled(boolean enabled);

  /**
   * Returns whether the zooming and panning gestures are enabled.
   */
  boolean isEnabled();

  /**
   * Returns current scale factor.
   */
  float getScaleFactor();

  /**
   * Sets needed dimensions for transformation calculation.
   */
  void setImageBounds(RectF imageBounds);
  /**
   * The view bounds are the other dimension the transform calculation needs, alongside the image
   * bounds.
   */
  void setViewBounds(RectF viewBounds);

  /**
   * Returns current transform.
   */
  Matrix getTransform();

  /**
   * Handles touch event.
   */
  boolean onTouchEvent(MotionEvent event);

  /**
   * Sets a listener to listen to transformation changes.
   */
  void setListener(Listener listener);
}
