// Stand-in for MPAndroidChart's ValueFormatter: turns a chart value into the text drawn for it.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return new DecimalFormat("###,###,##0.0").format(value);
    }
}
