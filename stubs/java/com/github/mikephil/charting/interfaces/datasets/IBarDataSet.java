/*
 * Stand-in for MPAndroidChart's IBarDataSet: what a bar chart reads from one data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getValues();

    /**
     * Colour of the bar of entry index.
     */
    int getColor(int index);
}
