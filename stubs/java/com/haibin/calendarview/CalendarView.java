/*
 * Stand-in for the calendar view library's CalendarView: a week bar over the days of one month,
 * or over a pager of weeks where the height leaves no room for the month, and a hidden list of
 * the shown year's months. The month view, week view and week bar are the classes the layout
 * names in month_view, week_view and week_bar_view. Days in the scheme map are drawn with their
 * scheme colour.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import calendar.view.CalendarDelegate;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    final CalendarDelegate delegate = new CalendarDelegate();
    final WeekBar weekBar;
    final MonthView monthView;
    final WeekViewPager weekPager;
    final YearRecyclerView yearList;
    /**
     * The month shown: year and month 1-12.
     */
    int year, month;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        delegate.itemHeight = (int) (48 * getResources().getDisplayMetrics().density);
        delegate.indexCalendar = Calendar.of(LocalDate.now().toEpochDay());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        weekBar = create(a.getString(R.styleable.CalendarView_week_bar_view), context);
        monthView = create(a.getString(R.styleable.CalendarView_month_view), context);
        monthView.cv = this;
        weekPager = new WeekViewPager(context, this, a.getString(R.styleable.CalendarView_week_view));
        a.recycle();
        yearList = new YearRecyclerView(context, delegate);
        weekPager.setVisibility(GONE);
        yearList.setVisibility(GONE);
        addView(weekBar);
        addView(monthView);
        addView(weekPager);
        addView(yearList);
        weekBar.onWeekStartChange(delegate.weekStart);
        show(getCurYear(), getCurMonth());
    }

    @SuppressWarnings("unchecked")
    static <T> T create(String className, Context context) {
        try {
            return (T) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
    }

    /**
     * Hears the year the calendar moves into.
     */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /**
     * Hears a tap on a day outside the month shown, which is not selected (onCalendarOutOfRange),
     * and a selected day (onCalendarSelect): tapped, or reached by turning a week page.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Hears the days of the week a week page turns to.
     */
    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        delegate.yearChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        delegate.selectListener = listener;
    }

    /**
     * Marks each day of the map (keyed by Calendar.toString()) with its scheme colour.
     */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        delegate.schemes = schemes;
        redraw();
    }

    public int getCurYear() {
        return LocalDate.now().getYear();
    }

    public int getCurMonth() {
        return LocalDate.now().getMonthValue();
    }

    /**
     * Moves to the previous month, selecting its first day.
     */
    public void scrollToPre() {
        select(Calendar.of(LocalDate.of(year, month, 1).minusMonths(1).toEpochDay()), false);
    }

    /**
     * Moves to the next month, selecting its first day.
     */
    public void scrollToNext() {
        select(Calendar.of(LocalDate.of(year, month, 1).plusMonths(1).toEpochDay()), false);
    }

    /**
     * Shows month m of year y. The index day moves to its first day unless it is in it already.
     */
    void show(int y, int m) {
        year = y;
        month = m;
        if (delegate.indexCalendar.year != y || delegate.indexCalendar.month != m) {
            delegate.indexCalendar = Calendar.of(LocalDate.of(y, m, 1).toEpochDay());
        }
        monthView.setMonth(y, m);
        weekPager.show(delegate.indexCalendar);
        yearList.setYear(y);
    }

    /**
     * Selects day, moving the shown month to it, and tells the week bar and the select listener,
     * then the year listener when the shown year changed.
     */
    void select(Calendar day, boolean isClick) {
        int oldYear = year;
        delegate.selectedCalendar = day;
        delegate.indexCalendar = day;
        if (day.year != year || day.month != month) {
            show(day.year, day.month);
        }
        weekBar.onDateSelected(day, delegate.weekStart, isClick);
        redraw();
        if (delegate.selectListener != null) {
            delegate.selectListener.onCalendarSelect(day, isClick);
        }
        if (year != oldYear && delegate.yearChangeListener != null) {
            delegate.yearChangeListener.onYearChange(year);
        }
    }

    void redraw() {
        monthView.invalidate();
        for (int i = 0; i < weekPager.getChildCount(); i++) {
            weekPager.getChildAt(i).invalidate();
        }
        yearList.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The week shows instead of the month where the height is bounded below the month's.
        weekBar.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        boolean week = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
                && MeasureSpec.getSize(heightMeasureSpec)
                < weekBar.getMeasuredHeight() + monthView.items.size() / 7 * delegate.itemHeight;
        monthView.setVisibility(week ? GONE : VISIBLE);
        weekPager.setVisibility(week ? VISIBLE : GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
