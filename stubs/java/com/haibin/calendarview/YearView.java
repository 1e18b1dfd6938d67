/*
 * Stand-in for the calendar view library's YearView: one month of the year list, its number over
 * its days in seven columns, marked days in their scheme colour.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import calendar.view.CalendarDelegate;
import calendar.view.YearItem;

import java.time.LocalDate;

public class YearView extends View {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    CalendarDelegate delegate;
    /**
     * The month drawn.
     */
    public YearItem item;

    public YearView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setup(CalendarDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (item == null) {
            return;
        }
        // A row for the month's number, then up to six weeks.
        float w = getWidth() / 7f, h = getHeight() / 7f;
        paint.setTextSize(h * 0.6f);
        paint.setColor(0xFF333333);
        canvas.drawText(String.valueOf(item.month), getWidth() / 2f, h * 0.8f, paint);
        LocalDate first = LocalDate.of(item.year, item.month, 1);
        int column = Calendar.of(first.toEpochDay()).column(delegate.weekStart);
        for (int i = 0; i < first.lengthOfMonth(); i++) {
            Calendar day = Calendar.of(first.toEpochDay() + i);
            Calendar scheme = delegate.schemes.get(day.toString());
            paint.setColor(scheme != null ? scheme.getSchemeColor() : 0xFF333333);
            canvas.drawText(String.valueOf(day.day), ((column + i) % 7 + 0.5f) * w, ((column + i) / 7 + 1.8f) * h, paint);
        }
    }
}
