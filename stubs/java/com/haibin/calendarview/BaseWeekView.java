/*
 * Stand-in for the calendar view library's BaseWeekView: the seven days of one week page.
 */
package com.haibin.calendarview;

import android.content.Context;

public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    /**
     * Shows the week whose first day is epochDay days after 1970-01-01.
     */
    void setWeek(long epochDay) {
        items.clear();
        for (int i = 0; i < 7; i++) {
            items.add(Calendar.of(epochDay + i));
        }
    }

    /**
     * Moves the index day to the day of this week in calendar's column, and with isNotify
     * selects it as well.
     */
    public void performClickCalendar(Calendar calendar, boolean isNotify) {
        Calendar day = items.get(calendar.column(cv.delegate.weekStart));
        cv.delegate.indexCalendar = day;
        if (isNotify) {
            cv.select(day, false);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), cv.delegate.itemHeight);
    }
}
