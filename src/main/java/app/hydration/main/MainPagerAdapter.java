package app.hydration.main;

import android.content.Context;

import com.ixlalor.hydrationtracker.R;

import e.m.a.f_2;
import e.m.a.l;

public class MainPagerAdapter extends l {

    /**
     * This order sets the tab order. a() returns its length and a(int) indexes it directly, so a
     * position outside 0 to 2 throws.
     */
    public static final int[] TAB_TITLES = new int[]{R.string.home, R.string.history, R.string.settings};
    public final Context context;

    public MainPagerAdapter(Context context, f_2 fm) {
        super(fm);
        this.context = context;
    }

    // Page title for the tab at the given position
    @Override
    public CharSequence a(int position) {
        return context.getResources().getString(TAB_TITLES[position]);
    }

    // Number of tabs
    @Override
    public int a() {
        return TAB_TITLES.length;
    }
}
