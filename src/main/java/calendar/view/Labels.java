/*
 * Keeps one shared, mutable String array, null until assigned.
 */
package calendar.view;

public final class Labels {
    public static String[] labels;
}
