/*
 * Animates a view's height: each integer interpolated by the base evaluator is written into the
 * view's layout params as the height and then returned.
 */
package com.twotoasters.servos.util.anim;

import android.animation.IntEvaluator;
import android.view.View;
import android.view.ViewGroup;

public class HeightEvaluator extends IntEvaluator {

    private View view;

    public HeightEvaluator(View view) {
        this.view = view;
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int result = super.evaluate(fraction, startValue, endValue);
        // Assumes the view already has layout params; the same object is changed and set again so
        // the new height takes effect.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = result;
        view.setLayoutParams(params);
        return result;
    }
}
