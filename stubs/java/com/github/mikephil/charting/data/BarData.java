/*
 * Stand-in for MPAndroidChart's BarData: the data sets of a bar chart, the bar width, and the
 * bounds of all entries.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    final List<IBarDataSet> dataSets;
    /**
     * Bar width in x units.
     */
    public float barWidth = 0.85f;
    /**
     * Bounds of the entries, as of the last notifyDataChanged(); xMax is below xMin when there
     * are none.
     */
    public float xMin, xMax, yMin, yMax;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /**
     * Values are not written over the bars here, so their size and switch change nothing.
     */
    public void setValueTextSize(float size) {
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public void setDrawValues(boolean enabled) {
    }

    /**
     * Works the bounds out again from the entries.
     */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (IBarDataSet set : dataSets) {
            for (BarEntry e : set.getValues()) {
                xMin = Math.min(xMin, e.x);
                xMax = Math.max(xMax, e.x);
                yMin = Math.min(yMin, e.y);
                yMax = Math.max(yMax, e.y);
            }
        }
    }
}
