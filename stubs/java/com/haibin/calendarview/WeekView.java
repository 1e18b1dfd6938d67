/*
 * Stand-in for the calendar view library's WeekView: a week page with the hooks a custom week
 * view fills in to draw each day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseWeekView {

    public WeekView(Context context) {
        super(context);
    }

    /**
     * Draws the scheme mark of a marked day, with schemePaint.
     */
    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /**
     * Draws the selected day's background; returns whether the scheme mark is drawn over it.
     */
    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /**
     * Draws the day's text.
     */
    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    void draw(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected) {
        if (isSelected ? onDrawSelected(canvas, day, x, hasScheme) && hasScheme : hasScheme) {
            schemePaint.setColor(day.getSchemeColor());
            onDrawScheme(canvas, day, x);
        }
        onDrawText(canvas, day, x, hasScheme, isSelected);
    }
}
