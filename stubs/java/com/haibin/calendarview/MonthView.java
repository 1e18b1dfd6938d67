/*
 * Stand-in for the calendar view library's MonthView: the days of one month in whole weeks, with
 * the hooks a custom month view fills in to draw each day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.time.LocalDate;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /**
     * Lays out the weeks holding month m (1-12) of year y.
     */
    void setMonth(int y, int m) {
        items.clear();
        LocalDate first = LocalDate.of(y, m, 1);
        int column = Calendar.of(first.toEpochDay()).column(cv.delegate.weekStart);
        int cells = (column + first.lengthOfMonth() + 6) / 7 * 7;
        for (int i = 0; i < cells; i++) {
            Calendar day = Calendar.of(first.toEpochDay() - column + i);
            day.currentMonth = day.month == m;
            items.add(day);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Called as each day's drawing starts, with its top-left corner.
     */
    public void onLoopStart(int x, int y) {
    }

    /**
     * Draws the scheme mark of a marked day, with schemePaint.
     */
    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /**
     * Draws the selected day's background; returns whether the scheme mark is drawn over it.
     */
    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /**
     * Draws the day's text.
     */
    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    void draw(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected) {
        onLoopStart(x, y);
        if (isSelected ? onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme : hasScheme) {
            schemePaint.setColor(day.getSchemeColor());
            onDrawScheme(canvas, day, x, y);
        }
        onDrawText(canvas, day, x, y, hasScheme, isSelected);
    }

    /**
     * Days of the months before and after are shown but not selected.
     */
    @Override
    boolean selectable(Calendar day) {
        return day.isCurrentMonth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), items.size() / 7 * cv.delegate.itemHeight);
    }
}
