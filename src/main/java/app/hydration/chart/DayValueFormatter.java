package app.hydration.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        int day = Math.round(value);
        // Values are rounded first, and only days 0 to 31 get a label.
        if(day >= 0 && day <= 31) return String.valueOf(day);
        return "";
    }
}
