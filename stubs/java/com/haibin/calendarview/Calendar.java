/*
 * Stand-in for the calendar view library's Calendar: one day (year, month 1-12, day) and the
 * colour it is marked in.
 */
package com.haibin.calendarview;

import java.time.LocalDate;

public class Calendar {
    int year, month, day, schemeColor;
    boolean currentMonth;

    /**
     * The day that is epochDay days after 1970-01-01.
     */
    static Calendar of(long epochDay) {
        LocalDate date = LocalDate.ofEpochDay(epochDay);
        Calendar c = new Calendar();
        c.year = date.getYear();
        c.month = date.getMonthValue();
        c.day = date.getDayOfMonth();
        return c;
    }

    long epochDay() {
        return LocalDate.of(year, month, day).toEpochDay();
    }

    /**
     * Column of this day in a week that starts on weekStart (1 Sunday, 2 Monday, 7 Saturday).
     */
    int column(int weekStart) {
        // 1970-01-01 was a Thursday, column 4 of a week starting on Sunday.
        return (int) Math.floorMod(epochDay() + 5 - weekStart, 7L);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean isCurrentDay() {
        return LocalDate.now().equals(LocalDate.of(year, month, day));
    }

    /**
     * Whether the day is in the month the view shows.
     */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /**
     * yyyyMMdd: the key of the day in the scheme map.
     */
    @Override
    public String toString() {
        return String.valueOf(year * 10000 + month * 100 + day);
    }
}
