package com.ixlalor.hydrationtracker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.ixlalor.hydrationtracker.R;

/**
 * 可在此重绘自定义日历控件的 月份
 */

public class SimpleMonthView extends MonthView {

    /**
     * 圆的半径，取宽高较小者的 2/5
     */
    public int circleRadius;

    public SimpleMonthView(Context context) {
        super(context);
        // Draws through a software layer with selectedPaint as the layer paint, so this view is not
        // hardware accelerated.
        setLayerType(View.LAYER_TYPE_SOFTWARE, selectedPaint);
    }


    @Override
    public void onPreviewHook() {
        // Divides before multiplying, so the result rounds down: a minimum of 53 gives 53 / 5 =
        // 10, then 20, not 21.
        circleRadius = Math.min(itemWidth, itemHeight) / 5 * 2;
        schemePaint.setStyle(Paint.Style.STROKE);
        schemePaint.setStrokeWidth(5);
        selectedPaint.setColor(getResources().getColor(R.color.calendar_selected_background));

    }


    @Override
    public void onLoopStart(int x, int y) {

    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //绘制圆点
        canvas.drawCircle(x + itemWidth / 2, y + itemHeight / 2, circleRadius, schemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Same centre as the scheme circle.
        //绘制背景

        canvas.drawCircle(x + itemWidth / 2, itemHeight / 2 + y, circleRadius, selectedPaint);

        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + itemWidth / 2;
        // The text baseline is y plus textBaseLine, while the circles are centred at y plus
        // itemHeight / 2.
        float cy = y + textBaseLine;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, selectTextPaint);
        } else {
            String text = String.valueOf(calendar.getDay());
            Paint paint;
            // Today always takes curDayTextPaint, marked or not; otherwise marked days in the month
            // use schemeTextPaint, unmarked ones curMonthTextPaint, and days outside the month use
            // otherMonthTextPaint either way.
            if (hasScheme) {
                //标记过这天
                if (calendar.isCurrentDay()) {
                    paint = curDayTextPaint;
                } else {
                    if (calendar.isCurrentMonth()) {
                        paint = schemeTextPaint;
                    }else{
                        paint = otherMonthTextPaint;
                    }
                }

            } else {
                if (calendar.isCurrentDay()) {
                    paint = curDayTextPaint;
                } else {
                    if (calendar.isCurrentMonth()) {
                        paint = curMonthTextPaint;
                    }else{
                        paint = otherMonthTextPaint;
                    }
                }
            }
            canvas.drawText(text, cx, cy, paint);
        }
    }
}
