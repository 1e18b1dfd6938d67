/*
 * Stand-in for MPAndroidChart's AxisBase: an axis's label formatter and grid lines.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    public ValueFormatter formatter = new ValueFormatter();
    public boolean drawGridLines = true;

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }
}
