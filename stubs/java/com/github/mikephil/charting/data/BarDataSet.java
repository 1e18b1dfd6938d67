/*
 * Stand-in for MPAndroidChart's BarDataSet: a list of bars, their colours and a label.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    List<BarEntry> values;
    final String label;
    int[] colors = {0xFF8CEAFF};

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    /**
     * Entries carry no icons here, so there are none to draw or hide.
     */
    public void setDrawIcons(boolean enabled) {
    }

    /**
     * Colours the bars in turn, repeating from the first.
     */
    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values;
    }

    @Override
    public List<BarEntry> getValues() {
        return values;
    }

    @Override
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
