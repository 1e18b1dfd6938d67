/*
 * Declares a year-list adapter holding a delegate and item sizes, plus a holder that casts its
 * item view to YearView and hands it the delegate when created.
 */
package calendar.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.YearView;

/**
 * 年视图列表适配器
 */
public final class YearAdapter extends CalendarAdapter<YearItem> {
    public CalendarDelegate delegate;
    public int itemWidth;
    public int itemHeight;

    /**
     * 构造
     *
     * @param context 上下文
     */
    public YearAdapter(Context context) {
        super(context);
    }

    public static class YearHolder extends RecyclerView.ViewHolder {
        public YearView yearView;

        public YearHolder(View itemView, CalendarDelegate delegate) {
            super(itemView);
            // The item view must be a YearView, or this cast throws ClassCastException.
            yearView = (YearView) itemView;
            yearView.setup(delegate);
        }
    }
}
