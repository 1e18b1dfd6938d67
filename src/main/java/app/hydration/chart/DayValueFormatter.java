package app.hydration.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        int day = Math.round(value);
        // Values are rounded first; bar 0 is day 1, and only bars 0 to 30 get a label.
        if(day >= 0 && day <= 30) return String.valueOf(day + 1);
        return "";
    }
}
