package app.hydration.main;

import android.content.Context;

import com.ixlalor.hydrationtracker.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlalor.hydrationtracker.history.HistoryFragment;
import com.ixlalor.hydrationtracker.home.HomeFragment;
import com.ixlalor.hydrationtracker.settings.SettingsFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * This order sets the tab order. getCount() returns its length and getPageTitle(int) indexes it, so a
     * position outside 0 to 2 throws.
     */
    public static final int[] TAB_TITLES = new int[]{R.string.home, R.string.history, R.string.settings};
    public final Context context;

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    // Page title for the tab at the given position
    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(TAB_TITLES[position]);
    }

    // Number of tabs
    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    // The fragment of each tab, in TAB_TITLES order
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new HistoryFragment();
            default:
                return new SettingsFragment();
        }
    }
}
