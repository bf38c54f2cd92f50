/*
 * Animates a view's width by rewriting its layout params width on each frame and requesting
 * layout, starting from the width read when the animation is initialized just before it runs.
 */
package com.zaldevel.frontend.uithirdparty;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows or shrinks a view's width from its current width to the given one.
 */
public class ResizeWidthAnimation extends Animation {

    private final View view;
    private final int targetWidth;
    private int startWidth;

    public ResizeWidthAnimation(View view, int targetWidth) {
        this.view = view;
        this.targetWidth = targetWidth;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Reading the width here rather than in the constructor starts from the view's size at run
        // time.
        startWidth = view.getWidth();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Going from 100 to 300 at interpolated time 0.25 sets the width to 100 + 200*0.25 = 150.
        view.getLayoutParams().width = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
