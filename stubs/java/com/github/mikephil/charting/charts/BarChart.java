/*
 * Stand-in for MPAndroidChart's BarChart: draws one bar per entry of its BarData at the entry's
 * height, the left axis's labels and grid from its minimum up, and the x labels from the x axis's
 * formatter. It draws no description, legend, right axis, values, bar shadows or grid background,
 * and takes no touch.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends View {
    final ComponentBase description = new ComponentBase(), legend = new ComponentBase();
    final XAxis xAxis = new XAxis();
    final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * This and the three setters below switch what this chart never draws or does.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    /**
     * Draws the bars at their full height at once.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /**
     * The chart works its ranges out as it draws, so it only draws again.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing is drawn; the library's chart writes its no-data text instead.
        if (data == null || data.xMax < data.xMin) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density, text = 10 * dp;
        paint.setTextSize(text);
        // y runs from the left axis's minimum (else from zero or the lowest entry) to the highest
        // entry plus spaceTop percent of the range.
        float min = axisLeft.axisMinimum != null ? axisLeft.axisMinimum : Math.min(0, data.yMin);
        float max = Math.max(data.yMax, min);
        max += (max - min) * axisLeft.spaceTop / 100;
        max = max > min ? max : min + 1;
        int count = Math.max(2, axisLeft.labelCount);
        float step = (max - min) / (count - 1);
        if (!axisLeft.forceLabelCount) {
            float power = (float) Math.pow(10, Math.floor(Math.log10(step)));
            step = step <= power ? power : step <= 2 * power ? 2 * power : step <= 5 * power ? 5 * power : 10 * power;
            count = (int) Math.ceil((max - min) / step - 0.001f) + 1;
            max = min + step * (count - 1);
        }
        float labelWidth = 0;
        for (int i = 0; i < count; i++) {
            labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.formatter.getFormattedValue(min + i * step)));
        }
        boolean bottomLabels = xAxis.enabled && xAxis.position == XAxis.XAxisPosition.BOTTOM;
        boolean topLabels = xAxis.enabled && xAxis.position == XAxis.XAxisPosition.TOP;
        float left = 4 * dp + (axisLeft.enabled ? labelWidth + 4 * dp : 0), right = getWidth() - 4 * dp;
        float top = text + (topLabels ? text + 4 * dp : 0);
        float bottom = getHeight() - 4 * dp - (bottomLabels ? text + 4 * dp : 0);
        // The x range is padded by half a unit on each side whatever the bar width; the library
        // pads by half the bar width only when fitting bars, and otherwise spans xMin to xMax.
        float xFrom = data.xMin - 0.5f, xSpan = data.xMax - data.xMin + 1;
        for (int i = 0; i < count; i++) {
            float y = bottom - i * step / (max - min) * (bottom - top);
            // Grid and label colours are fixed here; the library defaults to gray grid lines and
            // black label text, settable per axis.
            paint.setColor(0xFFDDDDDD);
            if (axisLeft.enabled && axisLeft.drawGridLines) {
                canvas.drawLine(left, y, right, y, paint);
            }
            paint.setColor(0xFF666666);
            paint.setTextAlign(Paint.Align.RIGHT);
            if (axisLeft.enabled) {
                canvas.drawText(axisLeft.formatter.getFormattedValue(min + i * step), left - 4 * dp, y + text / 3, paint);
            }
        }
        // A label that would overlap the one before it is left out.
        paint.setTextAlign(Paint.Align.CENTER);
        float lastEnd = -Float.MAX_VALUE;
        // Steps by granularity alone and drops overlapping labels; the library spaces x labels by
        // the axis's label count, never finer than granularity.
        for (float x = data.xMin; x <= data.xMax; x += xAxis.granularity) {
            float px = left + (x - xFrom) / xSpan * (right - left);
            String label = xAxis.formatter.getFormattedValue(x);
            float half = paint.measureText(label) / 2;
            paint.setColor(0xFFDDDDDD);
            if (xAxis.enabled && xAxis.drawGridLines) {
                canvas.drawLine(px, top, px, bottom, paint);
            }
            paint.setColor(0xFF666666);
            if (xAxis.enabled && px - half > lastEnd + 2 * dp) {
                canvas.drawText(label, px, bottomLabels ? bottom + text + 2 * dp : top - 4 * dp, paint);
                lastEnd = px + half;
            }
        }
        float zero = bottom - (Math.max(min, Math.min(0, max)) - min) / (max - min) * (bottom - top);
        for (int d = 0; d < data.getDataSetCount(); d++) {
            IBarDataSet set = data.getDataSetByIndex(d);
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                BarEntry e = values.get(i);
                float l = left + (e.getX() - data.barWidth / 2 - xFrom) / xSpan * (right - left);
                float r = l + data.barWidth / xSpan * (right - left);
                float y = bottom - (e.getY() - min) / (max - min) * (bottom - top);
                paint.setColor(set.getColor(i));
                canvas.drawRect(l, Math.min(y, zero), r, Math.max(y, zero), paint);
            }
        }
        paint.setColor(0xFF999999);
        canvas.drawLine(left, bottomLabels ? bottom : top, right, bottomLabels ? bottom : top, paint);
        if (axisLeft.enabled) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
    }
}
