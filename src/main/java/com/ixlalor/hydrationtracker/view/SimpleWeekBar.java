/*
 * Week header for the calendar library's week bar. It inflates custom_week_bar as its children and
 * treats each child as a weekday TextView. It keeps one child marked selected for the chosen date
 * and relabels the children whenever the week start changes.
 */
package com.ixlalor.hydrationtracker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.ixlalor.hydrationtracker.R;

/**
 * week bar
 */

public class SimpleWeekBar extends WeekBar {

    public int selectedIndex;

    public SimpleWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
    }

    @Override
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // Clears the previously marked child before marking the new one; selectedIndex starts at
        // 0, so the first call clears child 0.
        getChildAt(selectedIndex).setSelected(false);
        selectedIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(selectedIndex).setSelected(true);
    }


    @Override
    public void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tvViewWeek = (TextView) getChildAt(i);
            String week = "";
            // weekStart 1 uses the array order. With 2 the labels shift by one, so child 6 takes
            // entry 0; any other value shifts the other way, so child 0 takes entry 6.
            switch (weekStart) {
                case 1:
                    week = getContext().getResources().getStringArray(R.array.chinese_week_string_array)[i];
                    break;
                case 2:
                    week = getContext().getResources().getStringArray(R.array.chinese_week_string_array)[i == 6 ? 0 : i + 1];
                    break;
                default:
                    week = getContext().getResources().getStringArray(R.array.chinese_week_string_array)[i == 0 ? 6 : i - 1];
                    break;
            }
            tvViewWeek.setText(week);
        }
    }
}
