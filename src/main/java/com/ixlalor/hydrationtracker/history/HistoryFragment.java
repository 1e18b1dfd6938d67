/*
 * Reads DrinkedWater records from the shared ObjectBox store and sums their volumes per weekday,
 * per day of month or per month. Date lists from getDatesOfMonth feed collectWaterByDay, whose
 * totals either colour calendar days in updateCalendarScheme or become bars through
 * buildBarEntries, toBarEntries and updateChart; the year range runs its own twelve monthly
 * queries instead. Each shift method first moves its offset field and then rebuilds its label and
 * data, so a direction of 0 only redraws. initView must assign dateRangeText, barChart and xAxis
 * before its closing shiftChartWeek(0), and onUserVisibilityChanged redraws both views each time
 * the screen is shown.
 */
package com.ixlalor.hydrationtracker.history;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.hydration.BoxStoreHolder;
import app.hydration.chart.DayValueFormatter;
import app.hydration.chart.LabelValueFormatter;
import app.hydration.sound.FirebaseEventSender;

import app.shared.lib.utils.DateUtils;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.gms.ads.AdListener;
import com.haibin.calendarview.CalendarView;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.base.BaseAdFragment;
import com.ixlalor.hydrationtracker.home.DrinkedWater;
import com.ixlalor.hydrationtracker.home.DrinkedWater_;

import io.objectbox.Box;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hydration history screen: a month calendar that colours each day by whether its total passed
 * volumeGoal, plus a bar chart of totals per week, month or year. All offsets count from today and
 * are kept when the user switches range or leaves the screen. The overridden onYearChange,
 * onCalendarOutOfRange and onCalendarSelect serve the calendar listeners registered in initView.
 */
public class HistoryFragment extends BaseAdFragment implements CalendarView.OnYearChangeListener, CalendarView.OnCalendarSelectListener {

    /**
     * Used as the screen name in the analytics calls made from logPageEnd and initBannerAd.
     */
    public static final String TAG = HistoryFragment.class.getSimpleName();
    /**
     * Container the banner ad view is added to; it is filled by HistoryFragment_ViewBinding, not
     * by initView.
     */
    @BindView(R.id.layout_ad)
    public RelativeLayout layout;
    /**
     * These views are looked up in initView, and the chart methods write to dateRangeText, xAxis
     * and barChart, so none of them may run before initView has assigned those fields.
     */
    public TextView monthDayText;
    public CalendarView calendarView;
    public TextView dateRangeText;
    public XAxis xAxis;
    public BarChart barChart;
    /**
     * 选中的时间，默认是周
     */
    public int checkedRangeId = R.id.rb_week;
    /**
     * 每次滑动图表增加的量
     */
    public int weekOffset = 0;
    /**
     * 日历时间跳转偏移量
     */
    public int calendarMonthOffset = 0;
    /**
     * 月份偏移
     */
    public int chartMonthOffset = 0;
    /**
     * 年份偏移
     */
    public int chartYearOffset = 0;
    /**
     * 用于随着滑动变化选中的年份
     */
    public int selectedYear;

    /**
     * Indexed by a 0-based month from Date.getMonth or Calendar.MONTH; also the x-axis labels in
     * year mode.
     */
    public final String[] MONTH_NAMES = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Indexed by Date.getDay (0 = Sunday), which matches the week-mode keys of collectWaterByDay;
     * also the x-axis labels set first in initView.
     */
    public final String[] DAY_NAMES = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    /**
     * A day's total must be strictly greater than this for updateCalendarScheme to colour it
     * green, so a day of exactly 2000 shows red.
     */
    public Integer volumeGoal = 2000;
    /**
     * 更新图表数据，柱状图
     * @param entries 数据
     * @param mode 模式： 周(0)，月(1)，年(2)
     */
    public final void updateChart(final ArrayList<BarEntry> entries, final int mode) {

        // Mode chooses the x-axis labels: weekday names for 0, DayValueFormatter for 1, and month
        // names for any other value.
        ValueFormatter fmtXAxis;
        if (mode == 0) {
            fmtXAxis = new LabelValueFormatter(DAY_NAMES);
        } else if (mode == 1) {
            fmtXAxis = new DayValueFormatter();
        } else {
            fmtXAxis = new LabelValueFormatter(MONTH_NAMES);
        }
        xAxis.setValueFormatter(fmtXAxis);

        BarDataSet set1;

        // The first call builds the single data set with its colour, bar width and hidden values
        // and animates it in; later calls only swap the entries of data set 0, so the styling set
        // here carries over every range change.
        if (barChart.getData() == null || ((BarData) barChart.getData()).getDataSetCount() <= 0) {
            set1 = new BarDataSet(entries, "label");
            set1.setDrawIcons(false);
            //设置柱的颜色
            int color = getResources().getColor(R.color.colorPrimary);
            set1.setColors(color);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);
            data.setDrawValues(false);
            barChart.setData(data);
            barChart.invalidate();
            barChart.animateY(2000);
        } else {
            set1 = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(0);
            set1.setValues(entries);
            ((BarData) barChart.getData()).notifyDataChanged();
            barChart.notifyDataSetChanged();
            barChart.invalidate();
        }
    }

    /**
     * 获取Week,Month
     * @param begin 日期列表
     * @param mode 模式： 周(0)，月(1)
     * @return 水量映射表
     */
    public final Map<Integer, DrinkedWater> collectWaterByDay(List<Date> begin, int mode) {
        // The whole days from the first to the last date of begin bound the query, so the list must
        // be non-empty and ascending; an empty list throws IndexOutOfBoundsException.
        BoxStore boxStore = BoxStoreHolder.boxStore;
        Box<DrinkedWater> box = boxStore.boxFor(DrinkedWater.class);

        QueryBuilder<DrinkedWater> builder = box.query();
        builder.greaterOrEqual(DrinkedWater_.time, DateUtils.dateAt(begin.get(0), 0, 0)).less(DrinkedWater_.time, DateUtils.dateAt(begin.get(begin.size() - 1), 24, 0));
        Query<DrinkedWater> query = builder.build();
        List<DrinkedWater> waterList = query.find();
        int dIndex;
        Map<Integer, DrinkedWater> map = new HashMap<>();
        for (DrinkedWater water : waterList) {
            Date date = water.time;
            // Week mode keys by Date.getDay() (0 = Sunday to 6), so bar i is always DAY_NAMES[i]
            // whichever day the week range starts on. Other modes key by day of month from 0 (day 1).
            if (mode == 0) {
                dIndex = date.getDay();
            } else {
                dIndex = date.getDate() - 1;
            }
            // The first record found for a key becomes that key's total and later volumes are
            // added into its volume field in memory; nothing is put back into the box here, and
            // updateCalendarScheme later reads the date of that first record.
            DrinkedWater dw = map.get(dIndex);
            if (dw == null) {
                map.put(dIndex, water);
            } else {
                dw.volume += water.volume;
            }
        }
        return map;
    }

    /**
     * Sizes the chart for the mode (7 days, the month's length, or 12) and turns the totals from
     * collectWaterByDay into that many bars, zero-filling gaps; a 30-day month gives bars 0 to 29
     * for days 1 to 30.
     */
    public final ArrayList<BarEntry> buildBarEntries(List<Date> datesOfMonth, int mode) {
        //根据模式，获取绘制天数
        int chartDayNum;
        if (mode == 0) {
            //周
            chartDayNum = 7;
        } else if (mode == 1) {
            chartDayNum = datesOfMonth.size();
        } else {
            chartDayNum = 12;
        }
        //填充数据
        Map<Integer, DrinkedWater> waterDayMap = collectWaterByDay(datesOfMonth, mode);
        return toBarEntries(chartDayNum, waterDayMap);
    }

    /**
     * 切换月数据
     *
     * @param direction 方向：左(-1)，右(1)
     */
    public final void shiftChartMonth(int direction) {
        // -1 and 1 step the offset; any other value, such as the 0 sent on first show or on a
        // range switch, just reloads the current position.
        if (direction == -1) {
            --chartMonthOffset;
        } else if (direction == 1) {
            ++chartMonthOffset;
        }
        // 第0次初始化时候，直接刷新图表
        List<Date> datesOfMonth = getDatesOfMonth(1);
        Date first = datesOfMonth.get(0);
        String monthRange;
        // The title takes the month name and four-digit year of the first listed day.
        int mIndex = first.getMonth() % MONTH_NAMES.length;
        String mName = MONTH_NAMES[mIndex];
        monthRange = mName;
        String fmtYear = new SimpleDateFormat("yyyy").format(first);
        dateRangeText.setText(String.format("%s %s", monthRange, fmtYear));
        updateChart(buildBarEntries(datesOfMonth, 1), 1);
    }

    public final void shiftChartWeek(int direction) {
        if (direction == -1) {
            // The offset counts days from today, so two steps back give -14 and the window is the
            // week around the date 14 days ago.
            weekOffset -= 1* 7;
        } else if (direction == 1) {
            weekOffset += 1* 7;
        }
        int offset = weekOffset;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        // The seven dates come from setting DAY_OF_WEEK on the same shifted calendar, starting at
        // the locale's first day of the week.
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        List<Date> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i);
            dates.add(calendar.getTime());
        }
        Date begin = dates.get(0);
        Date end = dates.get(dates.size() - 1);
        String beginMName = MONTH_NAMES[begin.getMonth() % MONTH_NAMES.length];
        String endMName = MONTH_NAMES[end.getMonth() % MONTH_NAMES.length];
        String fmtTwoDate;
        //跨月显示：Nov.29-Dec.5
        fmtTwoDate = String.format("%s.%d-%s.%d", beginMName, begin.getDate(), endMName, end.getDate());
        dateRangeText.setText(fmtTwoDate);
        updateChart(buildBarEntries(dates, 0), 0);
    }

    public final void shiftChartYear(int direction) {
        if (direction == -1) {
            --chartYearOffset;
        } else if (direction == 1) {
            ++chartYearOffset;
        }
        Calendar calendar = Calendar.getInstance();
        // selectedYear is the current year plus chartYearOffset, so an offset of -1 shows last
        // year; the label then reads the year back from the calendar.
        selectedYear = calendar.get(Calendar.YEAR) + chartYearOffset;
        calendar.set(Calendar.YEAR, selectedYear);
        dateRangeText.setText(String.format("%d", calendar.get(Calendar.YEAR)));
        //统计这一年
        int year = selectedYear;
        BoxStore boxStore = BoxStoreHolder.boxStore;
        Box<DrinkedWater> box = boxStore.boxFor(DrinkedWater.class);
        // DATE is set to 1 before MONTH changes, so each window runs from midnight on the first of
        // month m to midnight on the first of month m+1.
        Calendar calBegin = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();
        calBegin.set(Calendar.YEAR, year);
        calEnd.set(Calendar.YEAR, year);
        calBegin.set(Calendar.DATE, 1);
        calEnd.set(Calendar.DATE, 1);
        Map<Integer, DrinkedWater> map = new HashMap<>();
        for (int month = 0; month < 12; month++) {
            calBegin.set(Calendar.MONTH, month);
            // For month 11 the end month 12 rolls over to January of the next year through lenient
            // Calendar fields, so December is closed at the next year's first day.
            calEnd.set(Calendar.MONTH, month + 1);
            QueryBuilder<DrinkedWater> builder = box.query();
            builder.greaterOrEqual(DrinkedWater_.time, DateUtils.dateAt(calBegin.getTime(), 0, 0)).less(DrinkedWater_.time, DateUtils.dateAt(calEnd.getTime(), 0, 0));
            Query<DrinkedWater> query = builder.build();
            List<DrinkedWater> waterList = query.find();
            for (DrinkedWater water : waterList) {
                Date date = water.time;
                // Keys are 0-based months, which match MONTH_NAMES and the 12 bars from
                // toBarEntries; as in collectWaterByDay, the first record of a month collects the
                // later volumes.
                int dIndex = date.getMonth();
                DrinkedWater dw = map.get(dIndex);
                if (dw == null) {
                    map.put(dIndex, water);
                } else {
                    dw.volume += water.volume;
                }
            }
        }

        updateChart(toBarEntries(12, map), 2);
    }

    /**
     * Builds one bar per index 0 to chartDayNum-1 at x = index and inserts a zero-volume
     * DrinkedWater into map for each missing key, so the map ends up complete; a week with water
     * only on Monday gives heights 0, v, 0, 0, 0, 0, 0.
     */
    public final ArrayList<BarEntry> toBarEntries(int chartDayNum, Map<Integer, DrinkedWater> map) {
        //填充数据
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < chartDayNum; i++) {
            if (map.get(i) == null) {
                DrinkedWater dw = new DrinkedWater();
                dw.volume = 0;
                map.put(i, dw);
            }
            values.add(i, new BarEntry(i, map.get(i).volume));
        }
        return values;
    }


    /**
     * 获取某一个月的所有日期
     *
     * @param type  类型(0,calendar;1,bar chart)
     */
    public final List<Date> getDatesOfMonth(int type) {
        Date now = new Date();
        List<Date> datesOfMonth = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // The offset is added to the 0-based current month and may leave the range 0 to 11;
        // lenient Calendar carries the excess into the year, so month 0 with offset -1 becomes
        // December of the previous year.
        month += type==1 ? chartMonthOffset : calendarMonthOffset;
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.YEAR, year);
        calendar2.set(Calendar.MONTH, month);
        calendar2.set(Calendar.DATE, 1);
        // Rolling day 1 back by one wraps within the same month to its last day without changing
        // the month, so maxDate is the month's length, e.g. 29 for February in a leap year.
        calendar2.roll(Calendar.DATE, -1);

        int maxDate = calendar2.get(Calendar.DATE);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, month);
        // Starting from day 1 of the target month and adding one day maxDate times lists each day
        // in order, each keeping the current time of day.
        for (int date = 0; date < maxDate; date++) {
            datesOfMonth.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }
        return datesOfMonth;
    }

    @Override
    public void initView(View view) {

        initBannerAd();

        setupListeners();

        //日历主体
        monthDayText = view.findViewById(R.id.tv_month_day);
        calendarView = view.findViewById(R.id.calendarView);
        //切换日历部分
        view.findViewById(R.id.ib_calendar_pre).setOnClickListener(v -> {
            calendarView.scrollToPre();
            List<Date> datesOfMonth = shiftCalendarMonth(-1);
            updateCalendarScheme(datesOfMonth);
        });
        view.findViewById(R.id.ib_calendar_next).setOnClickListener(v -> {
            calendarView.scrollToNext();
            updateCalendarScheme(shiftCalendarMonth(1));

        });

        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.getCurYear();
        // getCurMonth is 1-based, so one is subtracted before indexing MONTH_NAMES.
        monthDayText.setText(MONTH_NAMES[calendarView.getCurMonth()-1 % MONTH_NAMES.length] + "-" + calendarView.getCurYear());


        //图表标题时间范围
        dateRangeText = view.findViewById(R.id.tv_date_range);
        RadioGroup radioGroup = view.findViewById(R.id.rg_date);
        //切换图表部分
        view.findViewById(R.id.ib_chart_pre).setOnClickListener(v -> {
            // The arrows dispatch to the shift method of the range held in checkedRangeId; each
            // range moves only its own offset.
            switch (checkedRangeId) {
                case R.id.rb_month:
                    shiftChartMonth(-1);
                    break;
                case R.id.rb_week:
                    shiftChartWeek(-1);
                    break;
                case R.id.rb_year:
                    shiftChartYear(-1);
                    break;
            }
        });
        view.findViewById(R.id.ib_chart_next).setOnClickListener(v -> {
            switch (checkedRangeId) {
                case R.id.rb_month:
                    shiftChartMonth(1);
                    break;
                case R.id.rb_week:
                    shiftChartWeek(1);
                    break;
                case R.id.rb_year:
                    shiftChartYear(1);
                    break;
            }
        });
        // Picking a range stores it for the arrows and redraws it with direction 0, so it opens at
        // its last offset.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            checkedRangeId = checkedId;
            switch (checkedId) {
                case R.id.rb_month:
                    shiftChartMonth(0);
                    break;
                case R.id.rb_week:
                    shiftChartWeek(0);
                    break;
                case R.id.rb_year:
                    shiftChartYear(0);
                    break;
            }
        });

        // Colours the calendar before the chart is set up, which is possible because it uses only
        // calendarView.
        updateCalendarScheme(shiftCalendarMonth(0));

        //图表主体
        barChart = view.findViewById(R.id.barchart);
        barChart.setDrawBarShadow(false);
        //禁用图表触摸
        barChart.setTouchEnabled(false);
        //禁用description
        barChart.getDescription().setEnabled(false);
        //只绘制小于或等于60的个值
        barChart.setMaxVisibleValueCount(60);
        //不显示格网背景
        barChart.setDrawGridBackground(false);
        //隐藏右侧Y轴
        barChart.getAxisRight().setEnabled(false);
        //隐藏legend
        barChart.getLegend().setEnabled(false);
        //设置xAxis
        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        //X轴的值是连续的
        xAxis.setGranularity(1f);
        //后续设置动态的样式
        xAxis.setValueFormatter(new LabelValueFormatter(DAY_NAMES));

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        //设置最小Y坐标
        leftAxis.setAxisMinimum(0f);

        barChart.animateY(2000);

        // The first draw is the week range, matching the default checkedRangeId.
        shiftChartWeek(0);
    }

    /**
     * Only days with at least one record get an entry, coloured by volumeGoal; each key is the
     * library Calendar's toString for that year, 1-based month and day.
     */
    public final void updateCalendarScheme(List<Date> datesOfMonth) {
        Map<Integer, DrinkedWater> waterDayMap = collectWaterByDay(datesOfMonth, 1);
        Map<String, com.haibin.calendarview.Calendar> scheme = new HashMap<>();
        int day;
        for (Map.Entry<Integer, DrinkedWater> entry : waterDayMap.entrySet()) {
            //如果目标完成，并且有记录
            DrinkedWater dw = entry.getValue();
            // The date comes from the first record summed for that day, which holds the day's
            // year, month and day.
            Date date = dw.time;
            int year, month;
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int color;
            if (dw.volume > volumeGoal) {
                color = 0xFF35C157;
            } else {
                color = Color.RED;
            }
            year = c.get(Calendar.YEAR);
            // Adding 1 turns the 0-based java.util.Calendar month into the 1-based month set on
            // the library Calendar.
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DATE);
            com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            calendar.setSchemeColor(color);
            String key = calendar.toString();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DATE);
            com.haibin.calendarview.Calendar calendar2 = new com.haibin.calendarview.Calendar();
            calendar2.setYear(year);
            calendar2.setMonth(month);
            calendar2.setDay(day);
            calendar2.setSchemeColor(color);
            scheme.put(key, calendar2);
        }
        calendarView.setSchemeDate(scheme);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_history;
    }

    @Override
    public void logPageEnd() {
        // Sends a page-show event named by TAG.
        FirebaseEventSender.logPageShow(TAG);
    }

    @Override
    public void initBannerAd() {

        //请求banner广告
        FirebaseEventSender.logAdRequest(TAG, getString(R.string.ad_history_banner1), "banner");
        // The listener logs a click, appear or show event under the same ad name as the request,
        // each tagged with TAG and "banner".
        adView = DateUtils.createBannerAd(getContext(), DateUtils.getAdSize(), "ca-app-pub-3940256099942544/6300978111", new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseEventSender.logAdClick(TAG, HistoryFragment.this.getString(R.string.ad_history_banner1), "banner");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                FirebaseEventSender.logAdAppear(TAG, HistoryFragment.this.getString(R.string.ad_history_banner1), "banner");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                FirebaseEventSender.logAdShow(TAG, HistoryFragment.this.getString(R.string.ad_history_banner1), "banner");
            }
        });
        // The view created above is kept in adView and added to layout.
        layout.addView(adView);
    }

    /**
     * 日历的功能
     */
    @Override
    public void onYearChange(int year) {
        // In year view the label shows only the year; onCalendarSelect switches it back to a
        // month-year label.
        monthDayText.setText(String.valueOf(year));
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Uses the selected day's 1-based month to pick its short name, giving a label such as
        // "Mar-" followed by the year.
        monthDayText.setText(MONTH_NAMES[calendar.getMonth()-1 % MONTH_NAMES.length] + "-" + calendar.getYear());

        calendar.getYear();
    }

    @Override
    public void onUserVisibilityChanged(boolean isVisible) {
        super.onUserVisibilityChanged(isVisible);
        if (isVisible) {
            // Offsets are not reset, so the calendar and the chosen range reload at their current
            // positions and show data recorded since they were last drawn.
            List<Date> datesOfMonth = shiftCalendarMonth(0);
            updateCalendarScheme(datesOfMonth);
            switch (checkedRangeId) {
                case R.id.rb_month:
                    shiftChartMonth(0);
                    break;
                case R.id.rb_week:
                    shiftChartWeek(0);
                    break;
                case R.id.rb_year:
                    shiftChartYear(0);
                    break;
            }

        }
    }

    /**
     * Steps calendarMonthOffset the same way the chart shift methods step theirs and returns each
     * date of that month for updateCalendarScheme; nothing is drawn here.
     */
    public final List<Date> shiftCalendarMonth(int direction) {
        if (direction == -1) {
            --calendarMonthOffset;
        } else if (direction == 1) {
            ++calendarMonthOffset;
        }
        return getDatesOfMonth(0);
    }

}
