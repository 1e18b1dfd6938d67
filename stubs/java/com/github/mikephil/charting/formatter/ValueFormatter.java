/*
 * Stand-in for MPAndroidChart's ValueFormatter: turns an axis or entry value into its label.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {

    /**
     * The value with up to two decimals.
     */
    public String getFormattedValue(float value) {
        // The library returns String.valueOf(value) instead.
        return new DecimalFormat("0.##").format(value);
    }
}
