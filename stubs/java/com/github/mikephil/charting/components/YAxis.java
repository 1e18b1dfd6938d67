/*
 * Stand-in for MPAndroidChart's YAxis: the label count, the room above the highest bar, and the
 * lowest value shown.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public int labelCount = 6;
    /**
     * With force false the label step is rounded to 1, 2 or 5 times a power of ten.
     */
    public boolean forceLabelCount;
    /**
     * Room above the highest entry, in percent of the range shown.
     */
    public float spaceTop = 10;
    /**
     * Lowest value shown; null takes it from the entries (and zero).
     */
    public Float axisMinimum;

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public void setLabelCount(int count, boolean force) {
        // Kept as given; MPAndroidChart clamps the count to 2-25.
        labelCount = count;
        forceLabelCount = force;
    }

    /**
     * Labels are always drawn outside the chart here.
     */
    public void setPosition(YAxisLabelPosition position) {
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
