/*
 * Stand-in for the calendar view library's YearRecyclerView: the twelve months of a year in three
 * columns, through YearAdapter, followed by a YearListener.
 */
package com.haibin.calendarview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.view.CalendarDelegate;
import calendar.view.YearAdapter;
import calendar.view.YearItem;
import calendar.view.YearListener;

public class YearRecyclerView extends RecyclerView {
    final YearAdapter adapter;

    YearRecyclerView(Context context, CalendarDelegate delegate) {
        super(context);
        setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new YearAdapter(context);
        adapter.delegate = delegate;
        adapter.callback = new YearListener(this);
        setAdapter(adapter);
    }

    /**
     * Lists the months of year.
     */
    void setYear(int year) {
        adapter.items.clear();
        for (int month = 1; month <= 12; month++) {
            adapter.items.add(new YearItem(year, month));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        adapter.itemWidth = MeasureSpec.getSize(widthSpec) / 3;
        adapter.itemHeight = adapter.itemWidth;
        super.onMeasure(widthSpec, heightSpec);
    }
}
