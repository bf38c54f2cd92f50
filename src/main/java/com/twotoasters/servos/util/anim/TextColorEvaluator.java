package com.twotoasters.servos.util.anim;

import android.animation.ArgbEvaluator;
import android.widget.TextView;

/**
 * Interpolates between color values for animating the text color of a view.
 */
public class TextColorEvaluator extends ArgbEvaluator {

    private TextView textView;

    public TextColorEvaluator(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Integer result = (Integer) super.evaluate(fraction, startValue, endValue);
        // Pushes each frame's color straight to the TextView, so the animator needs no setter on a
        // target object.
        textView.setTextColor(result);
        return result;
    }
}
