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
        // Draws through a software layer with k as the layer paint, so this view is not hardware
        // accelerated.
        setLayerType(View.LAYER_TYPE_SOFTWARE, k);
    }


    @Override
    public void q() {
        // Divides before multiplying, so the result rounds down: a minimum of 53 gives 53 / 5 =
        // 10, then 20, not 21.
        circleRadius = Math.min(s, r) / 5 * 2;
        j.setStyle(Paint.Style.STROKE);
        j.setStrokeWidth(5);
        k.setColor(getResources().getColor(R.color.calendar_selected_background));

    }


    @Override
    public void b(int x, int y) {

    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, int y) {
        //绘制圆点
        canvas.drawCircle(x + s / 2, y + r / 2, circleRadius, j);
    }

    @Override
    public boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Same centre as the scheme circle: half of s across from x, half of r down from y.
        int cx = x + s / 2;
        int cy = r / 2 + y;
        //绘制背景

        canvas.drawCircle(cx, cy, circleRadius, k);

        return false;
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + s / 2;
        // The text baseline is y plus t, while the circles are centred at y plus r / 2.
        float cy = y + t;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, m);
        } else {
            String text = String.valueOf(calendar.getDay());
            Paint paint;
            // Today always takes n, marked or not; otherwise marked days in the month use l,
            // unmarked ones b_4, and days outside the month use c either way.
            if (hasScheme) {
                //标记过这天
                if (calendar.isCurrentDay()) {
                    paint = n;
                } else {
                    if (calendar.isCurrentMonth()) {
                        paint = l;
                    }else{
                        paint = c;
                    }
                }

            } else {
                if (calendar.isCurrentDay()) {
                    paint = n;
                } else {
                    if (calendar.isCurrentMonth()) {
                        paint = b_4;
                    }else{
                        paint = c;
                    }
                }
            }
            canvas.drawText(text, cx, cy, paint);
        }
    }
}
