/*
 * Stand-in for the picker library's PickerOptions: the settings a picker view is built from.
 * Fields that no picker here reads are only kept.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    /** 1 for an options picker, 2 for a time picker. */
    public final int type;
    public Context context;
    /** Told the selected options. */
    public OnOptionsSelectListener optionsSelectListener;
    /** Told the chosen time. */
    public OnTimeSelectListener timeSelectListener;
    /** Binds the custom layout, layoutRes, once it is inflated. */
    public CustomListener customListener;
    public int layoutRes;
    /** Selected, start and end time of a time picker. */
    public Calendar date, startDate, endDate;
    /** Which time wheels show: year, month, day, hour, minute, second. */
    public boolean[] shownWheels;
    /** Index selected on the first options wheel. */
    public int option1;
    public boolean isDialog, cancelable, isCenterLabel;
    public int textSizeContent, xOffsetYear, xOffsetMonth, xOffsetDay, xOffsetHours, xOffsetMinutes,
            xOffsetSeconds;
    public String labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds;

    /**
     * Sets only type; the library's constructor also picks a layout for the type, and its
     * cancelable starts true, not false.
     */
    public PickerOptions(int type) {
        this.type = type;
    }
}
