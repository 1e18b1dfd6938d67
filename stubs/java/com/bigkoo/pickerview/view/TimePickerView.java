/*
 * Stand-in for the picker library's TimePickerView: one wheel of numbers for each time field that
 * the options show (year within the start and end years, month, day, hour, minute, second),
 * starting at the selected time; the chosen time goes to the time select listener.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] FIRST = {0, 1, 1, 0, 0, 0};
    /**
     * The day wheel always runs to 31; the library's day wheel holds only the selected month's
     * days, so returnData here clamps the day instead.
     */
    private static final int[] LAST = {0, 12, 31, 23, 59, 59};
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int[] first = FIRST.clone();

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar selected = selected();
        int[] last = LAST.clone();
        // Without startDate or endDate the year wheel holds only the selected year; the library
        // falls back to 1900 through 2100.
        first[0] = (options.startDate != null ? options.startDate : selected).get(Calendar.YEAR);
        last[0] = (options.endDate != null ? options.endDate : selected).get(Calendar.YEAR);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.shownWheels[i]) {
                List<Integer> numbers = new ArrayList<>();
                for (int n = first[i]; n <= last[i]; n++) {
                    numbers.add(n);
                }
                wheels[i] = addWheel();
                wheels[i].setAdapter(new ArrayWheelAdapter<>(numbers));
                // months count from 1 on the wheel
                wheels[i].setCurrentItem(selected.get(FIELDS[i]) + (i == 1 ? 1 : 0) - first[i]);
            }
        }
    }

    /** Hands the selected time, with the values of the wheels shown, to the time select listener. */
    public void returnData() {
        Calendar time = (Calendar) selected().clone();
        int day = time.get(Calendar.DAY_OF_MONTH);
        // day 1 while year and month change, then the chosen day within that month
        time.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                int value = first[i] + wheels[i].getCurrentItem();
                if (i == 2) {
                    day = value;
                } else {
                    time.set(FIELDS[i], i == 1 ? value - 1 : value);
                }
            }
        }
        time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (pickerOptions.timeSelectListener != null) {
            pickerOptions.timeSelectListener.onTimeSelect(time.getTime(), root);
        }
    }

    private Calendar selected() {
        return pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
    }
}
