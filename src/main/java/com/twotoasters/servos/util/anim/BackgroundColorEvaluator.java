package com.twotoasters.servos.util.anim;

import android.animation.ArgbEvaluator;
import android.view.View;

/**
 * Interpolates between color values for animating the background color of a view.
 */
public class BackgroundColorEvaluator extends ArgbEvaluator {

    private View view;

    public BackgroundColorEvaluator(View view) {
        this.view = view;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Integer result = (Integer) super.evaluate(fraction, startValue, endValue);
        // Applies each frame's color straight to the view, so the animator needs no setter on a
        // target object.
        view.setBackgroundColor(result);
        return result;
    }
}
