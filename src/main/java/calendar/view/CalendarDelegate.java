/*
 * A plain holder with no logic of its own: the month, week and year views read and write its
 * public fields directly, so every view that must agree on position, selection and marks has to
 * share one instance. Nothing here guards against concurrent use or checks values.
 */
package calendar.view;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.Map;

/**
 * State that the calendar's month, week and year views share: where the calendar stands, what is
 * selected and marked, and who hears about it.
 */
public class CalendarDelegate {
    /**
     * 0: turning a week page follows indexCalendar; any other mode follows selectedCalendar.
     */
    public int selectMode;
    /**
     * The day last selected, null until one is.
     */
    public Calendar selectedCalendar;
    /**
     * The day the calendar stands on: today at first, then the first day of each month moved to,
     * the day a week page turned to, or the day last selected.
     */
    public Calendar indexCalendar;
    /**
     * First day of the week: 1 Sunday, 2 Monday, 7 Saturday.
     */
    public int weekStart = 1;
    /**
     * Height of one row of days, in pixels.
     */
    public int itemHeight;
    /**
     * Marked days, keyed by Calendar.toString() of the day.
     */
    public Map<String, Calendar> schemes = new HashMap<>();
    /**
     * Each listener slot holds at most one listener, and setting it again replaces the earlier
     * one.
     */
    public CalendarView.OnCalendarSelectListener selectListener;
    public CalendarView.OnYearChangeListener yearChangeListener;
    public CalendarView.OnWeekChangeListener weekChangeListener;
}
