/*
 * Holds one YearRecyclerView as a CalendarAdapter.YearScrollCallback and declares no methods
 * itself.
 */
package calendar.view;

import com.haibin.calendarview.YearRecyclerView;

public class YearListener implements CalendarAdapter.YearScrollCallback {
    public final YearRecyclerView view;

    public YearListener(YearRecyclerView view) {
        this.view = view;
    }
}
