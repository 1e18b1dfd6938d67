/*
 * Draws one week row for the calendar library. onPreviewHook sizes the circle radius from the cell
 * size before drawing. Marked days get an outlined circle and the selected day gets a filled
 * circle with a solid blur halo. The day number is drawn over them in a paint chosen by selection,
 * by marking and by whether the day is today.
 */
package com.ixlalor.hydrationtracker.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SimpleWeekView extends WeekView {

    /**
     * 圆的半径，取宽高较小者的 2/5
     */
    public int radius;

    public SimpleWeekView(Context context) {
        super(context);
        // BlurMaskFilter is ignored under hardware acceleration, so this view draws in software to
        // keep the blur on selectedPaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, selectedPaint);
        selectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    public void onPreviewHook() {
        // Division is integer and happens before the multiply, so a 94 by 100 cell gives 94 / 5 =
        // 18, then 36, not 37.6.
        radius = Math.min(itemWidth, itemHeight) / 5 * 2;
        schemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // No y offset, because the single row starts at the top of the view; centres sit at
        // itemHeight / 2.
        canvas.drawCircle(x + itemWidth / 2, itemHeight / 2, radius, schemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + itemWidth / 2, itemHeight / 2, radius, selectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + itemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textBaseLine, selectTextPaint);
        } else {
            String text = String.valueOf(calendar.getDay());
            // Unlike the month view there is no other-month case here: every unselected, unmarked
            // day that is not today uses curMonthTextPaint.
            Paint paint;
            if (hasScheme) {
                //标记过这天
                if (calendar.isCurrentDay()) {
                    paint = curDayTextPaint;
                } else {
                    paint = schemeTextPaint;
                }
            } else {
                if (calendar.isCurrentDay()) {
                    paint = curDayTextPaint;
                } else {
                    paint = curMonthTextPaint;
                }
            }
            canvas.drawText(text, cx, textBaseLine, paint);
        }
    }

}
