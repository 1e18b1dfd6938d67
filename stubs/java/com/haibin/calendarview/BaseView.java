/*
 * Stand-in for the calendar view library's BaseView: the paints, sizes and days that the month
 * and week views draw, and the tap that selects a day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    /**
     * Text of the days of the month shown.
     */
    public final Paint curMonthTextPaint = text(0xFF333333);
    /**
     * Text of the days outside the month shown.
     */
    public final Paint otherMonthTextPaint = text(0xFFBBBBBB);
    /**
     * Scheme mark: set to each marked day's scheme colour before the mark is drawn.
     */
    public final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Background of the selected day; opaque, as views may draw through a layer with it.
     */
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Text of marked days.
     */
    public final Paint schemeTextPaint = text(0xFF333333);
    /**
     * Text of the selected day.
     */
    public final Paint selectTextPaint = text(0xFF1565C0);
    /**
     * Text of today.
     */
    public final Paint curDayTextPaint = text(0xFFFF5722);
    /**
     * Item height, item width, and text baseline from an item's top, in pixels.
     */
    public int itemHeight, itemWidth, textBaseLine;
    CalendarView cv;
    /**
     * The days drawn, seven a row.
     */
    final List<Calendar> items = new ArrayList<>();

    public BaseView(Context context) {
        super(context);
        selectedPaint.setColor(0xFFDDDDDD);
    }

    Paint text(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        return paint;
    }

    /**
     * Prepares the paints and sizes, each time before the days are drawn.
     */
    public void onPreviewHook() {
    }

    /**
     * Draws one day with its top-left corner at (x, y).
     */
    abstract void draw(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected);

    /**
     * Whether a tap on day selects it.
     */
    boolean selectable(Calendar day) {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        itemHeight = cv.delegate.itemHeight;
        itemWidth = getWidth() / 7;
        textBaseLine = (int) (itemHeight / 2f - (curMonthTextPaint.ascent() + curMonthTextPaint.descent()) / 2);
        onPreviewHook();
        Calendar selected = cv.delegate.selectedCalendar;
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            Calendar scheme = cv.delegate.schemes.get(day.toString());
            if (scheme != null) {
                day.schemeColor = scheme.schemeColor;
            }
            draw(canvas, day, i % 7 * itemWidth, i / 7 * itemHeight, scheme != null,
                    selected != null && day.toString().equals(selected.toString()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && itemWidth > 0) {
            int i = (int) (event.getY() / itemHeight) * 7 + Math.min(6, (int) (event.getX() / itemWidth));
            if (i >= 0 && i < items.size()) {
                Calendar day = items.get(i);
                if (selectable(day)) {
                    cv.select(day, true);
                } else if (cv.delegate.selectListener != null) {
                    cv.delegate.selectListener.onCalendarOutOfRange(day);
                }
            }
        }
        return true;
    }
}
