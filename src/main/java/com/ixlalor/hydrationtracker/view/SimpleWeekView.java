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
        // keep the blur on k.
        setLayerType(View.LAYER_TYPE_SOFTWARE, k);
        // SOLID keeps the circle itself opaque and adds a 25 px glow outside its edge.
        BlurMaskFilter filter = new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID);
        k.setMaskFilter(filter);
    }

    @Override
    public void q() {
        // Divides first: a minimum of 53 gives 10 * 2 = 20, not 21.
        radius = Math.min(s, r) / 5 * 2;
        j.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x) {
        // No y offset, because the single row starts at the top of the view; centres sit at r / 2.
        canvas.drawCircle(x + s / 2, r / 2, radius, j);
    }

    @Override
    public boolean a(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + s / 2;
        int cy = r / 2;
        canvas.drawCircle(cx, cy, radius, k);
        return false;
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + s / 2;
        float cy = t;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, m);
        } else {
            String text = String.valueOf(calendar.getDay());
            Paint paint;
            if (hasScheme) {
                //标记过这天
                if (calendar.isCurrentDay()) {
                    paint = n;
                } else {
                    paint = l;
                }
            } else {
                if (calendar.isCurrentDay()) {
                    paint = n;
                } else {
                    paint = b_4;
                }
            }
            canvas.drawText(text, cx, cy, paint);
        }
    }

}
