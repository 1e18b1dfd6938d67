/*
 * Stand-in for the calendar view library's WeekBar: the row of weekday names over the days.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * Hears the day selected: tapped (isClick), or reached by turning a week page.
     */
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /**
     * Names the days for a week that starts on weekStart (1 Sunday, 2 Monday, 7 Saturday).
     */
    public void onWeekStartChange(int weekStart) {
    }

    /**
     * Index in the bar of calendar's weekday, in a week that starts on weekStart.
     */
    public int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return calendar.column(weekStart);
    }
}
