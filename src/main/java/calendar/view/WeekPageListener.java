/*
 * Reacts to a week pager landing on a page. Unless the pager's isUsingScrollToCalendar flag is
 * set, it clicks the delegate's chosen date in the newly shown week view and reports the week's
 * dates to any week-change listener. The flag is cleared on every selection.
 */
package calendar.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.BaseWeekView;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.WeekViewPager;

public class WeekPageListener implements ViewPager.OnPageChangeListener {
    public final WeekViewPager pager;

    public WeekPageListener(WeekViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (pager.getVisibility() == View.VISIBLE) {
            // A set isUsingScrollToCalendar makes this selection only clear the flag and return.
            if (pager.isUsingScrollToCalendar) {
                pager.isUsingScrollToCalendar = false;
                return;
            }
            // Page views are found by their position tag; a page with no matching view gives null,
            // and the selection is then ignored.
            BaseWeekView view = pager.findViewWithTag(position);
            if (view != null) {
                CalendarDelegate delegate = this.pager.delegate;
                // isUsingScrollToCalendar is always false here, so the second argument is true;
                // select mode 0 passes indexCalendar, any other selectedCalendar.
                view.performClickCalendar(delegate.selectMode != 0 ? delegate.selectedCalendar : delegate.indexCalendar, !this.pager.isUsingScrollToCalendar);
                CalendarView.OnWeekChangeListener weekChangeListener = this.pager.delegate.weekChangeListener;
                if (weekChangeListener != null) {
                    weekChangeListener.onWeekChange(this.pager.getCurrentWeekCalendars());
                }
            }
        }
        // Clears the flag even when the pager is hidden, so a later visible selection is not
        // skipped.
        pager.isUsingScrollToCalendar = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
