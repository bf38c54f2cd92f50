// Stand-in for MPAndroidChart's Legend: when enabled, the chart draws a colour key of its slices under the pie.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
