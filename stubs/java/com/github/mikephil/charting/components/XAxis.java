/*
 * Stand-in for MPAndroidChart's XAxis: where the x labels go and how far apart their values are.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public XAxisPosition position = XAxisPosition.TOP;
    public float granularity = 1;

    /**
     * Two of the library's five positions.
     */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /**
     * Step between the x values that get a label.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }
}
