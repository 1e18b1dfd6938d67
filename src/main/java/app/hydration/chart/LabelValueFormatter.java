/*
 * Turns a chart axis value into a text label by rounding it to an index into the given array.
 */
package app.hydration.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class LabelValueFormatter extends ValueFormatter {

    public int count = 0;
    public String[] labels = new String[0];

    public LabelValueFormatter(String[] labels) {
        if (labels != null) {
            this.labels = labels;
            this.count = labels.length;
        }
    }

    @Override
    public String getFormattedValue(float value) {
        int day = Math.round(value);
        // An index outside 0 to count-1 gives an empty label; a null array leaves count at 0, so
        // every label is empty.
        if(day >= 0 && day < count) return labels[day];
        return "";
    }
}
