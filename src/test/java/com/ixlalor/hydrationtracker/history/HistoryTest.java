/*
 * Robolectric tests for the history tab. Drinks are written straight into the ObjectBox store. The
 * tab's calendar marks and its bar chart in week, month and year ranges are then read back against
 * those totals. The tests move between ranges either by clicking the fragment's buttons, or by
 * setting its offset fields and calling the matching shift method with 0 to redraw. Offsets count
 * from today, so expected dates are computed from LocalDate.now(), and the test data is placed
 * relative to it. Calendar marks are read by reflection from the CalendarView's delegate.
 */
package com.ixlalor.hydrationtracker.history;

import static java.time.DayOfWeek.MONDAY;
import static java.time.DayOfWeek.SUNDAY;
import static java.time.temporal.ChronoUnit.DAYS;
import static java.time.temporal.ChronoUnit.MONTHS;
import static java.time.temporal.TemporalAdjusters.nextOrSame;
import static java.time.temporal.TemporalAdjusters.previousOrSame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.hydration.BoxStoreHolder;

import calendar.view.CalendarDelegate;

import com.github.mikephil.charting.data.BarEntry;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ixlalor.hydrationtracker.MainActivity;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.Screens;
import com.ixlalor.hydrationtracker.home.DrinkedWater;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Mark colours the tests expect: green for a day holding 2100 ml, red for days holding 600 or
     * 900 ml.
     */
    private static final int GREEN = 0xFF35C157, RED = 0xFFFF0000;
    private HistoryFragment history;

    @Before
    public void openMain() {
        MainActivity main = Screens.startWithProfile();
        // The history fragment is found among MainActivity's fragments by type rather than by
        // pager tag.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryFragment) {
                history = (HistoryFragment) f;
            }
        }
    }

    @Test
    public void historyTabShowsStoredDrinks() throws Exception {
        LocalDate today = LocalDate.now(), earlier = today.minusMonths(1).withDayOfMonth(15);
        // a Monday and Tuesday between the 2nd and the 9th: inside this month and inside their week
        LocalDate green = today.withDayOfMonth(2).with(nextOrSame(MONDAY)), red = green.plusDays(1);
        drink(green, 2100);
        drink(red, 600);
        drink(earlier, 900);
        showTab(1);
        // Only the two days in the current month are marked; earlier lies in the month before.
        assertEquals(2, marks().size());
        assertEquals(GREEN, mark(green));
        assertEquals(RED, mark(red));
        assertEquals(format(today, "MMM-yyyy"), text(R.id.tv_month_day));

        // Whole weeks between the Sunday that starts this week and the Sunday that starts green's
        // week. Example: the 2nd is a Monday and today is Wednesday the 18th. The Sundays are the
        // 15th and the 1st, giving -14 / 7 = -2, so the previous button is clicked twice.
        long weeks = DAYS.between(today.with(previousOrSame(SUNDAY)), green.with(previousOrSame(SUNDAY))) / 7;
        click(weeks < 0 ? R.id.ib_chart_pre : R.id.ib_chart_next, Math.abs(weeks));
        // Weeks run Sunday to Saturday, so Monday's 2100 sits at index 1 and Tuesday's 600 at
        // index 2.
        assertBars(0, 2100, 600, 0, 0, 0, 0);
        assertEquals("Sun Sat", label(0) + " " + label(6));

        click(R.id.rb_month, 1);
        assertEquals(format(today, "MMM yyyy"), text(R.id.tv_date_range));
        assertEquals(today.lengthOfMonth(), bars().length);
        assertEquals("1 " + today.lengthOfMonth(), label(0) + " " + label(today.lengthOfMonth() - 1));
        // A month has one bar per day, so a day's bar index is its day of month minus one.
        assertEquals(2100, bars()[green.getDayOfMonth() - 1], 0);
        assertEquals(600, bars()[red.getDayOfMonth() - 1], 0);
        click(R.id.ib_chart_pre, 1);
        // Going back one month shows earlier, the 15th, at index 14.
        assertEquals(900, bars()[14], 0);

        click(R.id.rb_year, 1);
        // The year view starts at the current year with one bar per month, so this month holds
        // 2100 + 600 = 2700.
        assertEquals(2700, bars()[today.getMonthValue() - 1], 0);
        assertEquals("Jan Dec", label(0) + " " + label(11));
        // The click count is the year difference: 0 unless today is in January, when earlier falls
        // in December of the year before.
        click(R.id.ib_chart_pre, today.getYear() - earlier.getYear());
        assertEquals(900, bars()[earlier.getMonthValue() - 1], 0);
        // each range comes back at the offset it was left at
        click(R.id.rb_month, 1);
        // The month range still holds the one step back taken before, so it shows earlier's month.
        assertEquals(format(earlier, "MMM yyyy"), text(R.id.tv_date_range));
        click(R.id.rb_week, 1);
        // The week range also keeps its offset, so green's week is still shown.
        assertBars(0, 2100, 600, 0, 0, 0, 0);

        // One month back on the calendar, only earlier is marked, in red. The title shows month
        // and year when that month is in the current year, and the year alone otherwise.
        click(R.id.ib_calendar_pre, 1);
        assertEquals(1, marks().size());
        assertEquals(RED, mark(earlier));
        assertEquals(today.getYear() == earlier.getYear() ? format(earlier, "MMM-yyyy")
                : String.valueOf(earlier.getYear()), text(R.id.tv_month_day));
        click(R.id.ib_calendar_next, 1);
        assertEquals(GREEN, mark(green));

        // Another 1500 ml brings red's day to 2100. Leaving the tab and coming back reloads the
        // data, so the mark turns green and the Tuesday bar reads 2100.
        drink(red, 1500);
        showTab(0);
        showTab(1);
        assertEquals(GREEN, mark(red));
        assertBars(0, 2100, 2100, 0, 0, 0, 0);
        // coming back to the tab redraws the chosen range
        click(R.id.rb_month, 1);
        showTab(0);
        showTab(1);
        assertEquals(format(earlier, "MMM yyyy"), text(R.id.tv_date_range));
    }

    @Test
    public void dateRanges() {
        LocalDate today = LocalDate.now();
        // ranges hold whole days, from midnight of the first to the end of the last
        drink(LocalDate.of(2018, 12, 30).atTime(12, 0), 700);
        drink(LocalDate.of(2019, 1, 1).atStartOfDay(), 300);
        drink(LocalDate.of(2019, 12, 29).atStartOfDay(), 100);
        drink(LocalDate.of(2019, 12, 30).atTime(12, 0), 400);
        drink(LocalDate.of(2020, 1, 1).atStartOfDay(), 500);
        drink(LocalDate.of(2020, 1, 4).atTime(23, 59), 200);
        // The offset is given as a day count from today, up to 31 Dec 2019. The range shown is the
        // Sunday-to-Saturday week holding that day, 29 Dec 2019 to 4 Jan 2020.
        history.weekOffset = (int) DAYS.between(today, LocalDate.of(2019, 12, 31));
        history.shiftChartWeek(0);
        assertEquals("Dec.29-Jan.4", text(R.id.tv_date_range));
        // 29 Dec at midnight and 4 Jan at 23:59 fall inside the range. 30 Dec 2018 and 1 Jan 2019
        // belong to other weeks. Sun 100, Mon 400, Tue 0, Wed (1 Jan) 500 and Sat 200.
        assertBars(100, 400, 0, 500, 0, 0, 200);

        history.chartYearOffset = 2019 - today.getYear();
        history.shiftChartYear(0);
        assertEquals("2019", text(R.id.tv_date_range));
        // For 2019, January holds only the 300 from 1 Jan at midnight, and December holds 100 +
        // 400 = 500. The 2018 and 2020 drinks are left out.
        assertBars(300, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 500);

        // February of a non-leap year and of a leap year, a 30-day month and a 31-day month. The
        // loop ends on January 2020, so the checks that follow read that month.
        for (String name : new String[]{"Feb 2019", "Feb 2020", "Apr 2019", "Jan 2020"}) {
            YearMonth month = YearMonth.parse(name, DateTimeFormatter.ofPattern("MMM yyyy", Locale.US));
            history.chartMonthOffset = (int) MONTHS.between(YearMonth.from(today), month);
            history.shiftChartMonth(0);
            assertEquals(name, text(R.id.tv_date_range));
            // one bar a day, from the first day
            assertEquals(month.lengthOfMonth(), bars().length);
        }
        // 1 Jan 2020 is bar 0 and 4 Jan 2020 is bar 3.
        assertEquals(500, bars()[0], 0);
        assertEquals(200, bars()[3], 0);
    }

    private static void drink(LocalDate day, int ml) {
        drink(day.atTime(12, 0), ml);
    }

    private static void drink(LocalDateTime time, int ml) {
        // The system zone is used, the same zone LocalDate.now() uses, so a stored time lands on
        // the intended local day.
        Date date = Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
        BoxStoreHolder.boxStore.boxFor(DrinkedWater.class).put(new DrinkedWater(date, ml));
    }

    /**
     * smoothScroll is false, so the page switch happens at once.
     */
    private void showTab(int tab) {
        ((ViewPager) history.requireActivity().findViewById(R.id.container)).setCurrentItem(tab, false);
    }

    private void click(int id, long times) {
        for (int i = 0; i < times; i++) {
            history.requireView().findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) history.requireView().findViewById(id)).getText().toString();
    }

    private static String format(LocalDate day, String pattern) {
        return day.format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    private double[] bars() {
        // The y values of the chart's first data set, in entry order.
        return history.barChart.getData().getDataSetByIndex(0).getValues().stream()
                .mapToDouble(BarEntry::getY).toArray();
    }

    private void assertBars(double... expected) {
        assertArrayEquals(expected, bars(), 0);
    }

    private String label(float x) {
        // Reads the label the chart's x-axis formatter gives for bar position x.
        return history.barChart.getXAxis().formatter.getFormattedValue(x);
    }

    // the calendar's marks, keyed yyyyMMdd
    private Map<String, Calendar> marks() throws ReflectiveOperationException {
        // delegate is private, so it is made accessible before its schemes map is read.
        Field delegate = CalendarView.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        return ((CalendarDelegate) delegate.get(history.calendarView)).schemes;
    }

    private int mark(LocalDate day) throws ReflectiveOperationException {
        Calendar marked = marks().get(day.format(DateTimeFormatter.BASIC_ISO_DATE));
        // An unmarked day yields 0, which can never equal GREEN or RED.
        return marked == null ? 0 : marked.getSchemeColor();
    }
}
