/*
 * Holds one year and month pair; both fields are fixed by the constructor and never change.
 */
package calendar.view;

/**
 * One month in the year list.
 */
public class YearItem {
    public final int year;
    /**
     * 1 to 12.
     */
    public final int month;

    public YearItem(int year, int month) {
        this.year = year;
        this.month = month;
    }
}
