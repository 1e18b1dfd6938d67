/*
 * Stand-in for MPAndroidChart's BarEntry: one bar, at x, of height y.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
    /**
     * Final; the library's have setX and setY.
     */
    final float x, y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
