// Stand-in for MPAndroidChart's PercentFormatter: writes a value as a percentage, e.g. "67.2 %".
package com.github.mikephil.charting.formatter;

public class PercentFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return super.getFormattedValue(value) + " %";
    }
}
