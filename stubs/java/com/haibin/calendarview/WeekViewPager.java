/*
 * Stand-in for the calendar view library's WeekViewPager: one page per week from 1970 to 2099,
 * each a view of the week_view class tagged with its position. WeekPageListener follows its pages.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import calendar.view.CalendarDelegate;
import calendar.view.WeekPageListener;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class WeekViewPager extends ViewPager {
    static final int WEEKS = (int) (LocalDate.of(2100, 1, 1).toEpochDay() / 7);
    /**
     * Set while the calendar turns the pages itself, so that the page selected is not acted on.
     */
    public boolean isUsingScrollToCalendar;
    public final CalendarDelegate delegate;

    WeekViewPager(Context context, CalendarView cv, String weekViewClass) {
        super(context);
        delegate = cv.delegate;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return WEEKS;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BaseWeekView view = CalendarView.create(weekViewClass, getContext());
                view.cv = cv;
                view.setWeek(firstDay(position));
                view.setTag(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addOnPageChangeListener(new WeekPageListener(this));
    }

    /**
     * First day of the week at position, in days after 1970-01-01; week 0 holds that day.
     */
    long firstDay(int position) {
        return position * 7L - Calendar.of(0).column(delegate.weekStart);
    }

    /**
     * Turns to the week holding day, without acting on the page selected.
     */
    void show(Calendar day) {
        int item = (int) ((day.epochDay() + Calendar.of(0).column(delegate.weekStart)) / 7);
        if (item != getCurrentItem()) {
            isUsingScrollToCalendar = true;
            setCurrentItem(item, false);
        }
    }

    public List<Calendar> getCurrentWeekCalendars() {
        List<Calendar> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(Calendar.of(firstDay(getCurrentItem()) + i));
        }
        return week;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(delegate.itemHeight, MeasureSpec.EXACTLY));
    }
}
