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
            // A set n0 makes this selection only clear the flag and return.
            if (pager.n0) {
                pager.n0 = false;
                return;
            }
            BaseWeekView view1 = (BaseWeekView) pager.findViewWithTag(position);
            if (view1 != null) {
                CalendarDelegate delegate = this.pager.l0;
                // n0 is always false here, so the second argument is true; select mode 0 passes
                // indexCalendar, any other selectedCalendar.
                view1.a(delegate.selectMode != 0 ? delegate.selectedCalendar : delegate.indexCalendar, !this.pager.n0);
                CalendarView.OnWeekChangeListener weekChangeListener = this.pager.l0.weekChangeListener;
                if (weekChangeListener != null) {
                    weekChangeListener.onWeekChange(this.pager.getCurrentWeekCalendars());
                }
            }
        }
        // Cleared even when the pager is hidden.
        pager.n0 = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
