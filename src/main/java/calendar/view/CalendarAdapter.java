/*
 * RecyclerView adapter holding the year items; it creates a YearView sized from the subclass's
 * itemWidth and itemHeight and rebinds an item whenever a view is reused. It works only as the
 * base of YearAdapter, since creating a holder casts this to that type.
 */
package calendar.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.YearView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the calendar's year list: one YearView per item, sized and set up from the
 * YearAdapter it is.
 */
public class CalendarAdapter<T> extends RecyclerView.Adapter<YearAdapter.YearHolder> {
    public final Context context;
    public final List<T> items = new ArrayList<>();
    /**
     * The listener that follows the list; the list sets it when it takes this adapter.
     */
    public YearScrollCallback callback;

    public CalendarAdapter(Context context) {
        this.context = context;
    }

    @Override
    public YearAdapter.YearHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A plain CalendarAdapter instance fails here with ClassCastException; only a YearAdapter
        // subclass works.
        YearAdapter adapter = (YearAdapter) this;
        YearView view = new YearView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(adapter.itemWidth, adapter.itemHeight));
        return new YearAdapter.YearHolder(view, adapter.delegate);
    }

    @Override
    public void onBindViewHolder(YearAdapter.YearHolder holder, int position) {
        // Each item must be a YearItem; invalidate redraws the reused view with the new item.
        holder.yearView.item = (YearItem) items.get(position);
        holder.yearView.invalidate();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Marks a listener that follows a year list.
     */
    public interface YearScrollCallback {
    }
}
