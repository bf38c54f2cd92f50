// Stand-in for MPAndroidChart's ColorTemplate: the colour list the team stats chart uses (name as the app spells it).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    /** Third, second and first value's slice colours, in the order the chart adds its entries. */
    public static final int[] CUSIOM_COLORS = {
            Color.rgb(178, 178, 178), Color.rgb(249, 160, 27), Color.rgb(152, 0, 46)
    };

    private ColorTemplate() {
    }
}
