/*
 * Robolectric tests for the home tab. They cover logging a drink with the chosen cup size, adding
 * and editing sizes through dialogs, the tip and goal-reached pages, and drinks logged from an
 * auto_drink intent. Each test starts MainActivity with a stored profile, with RxJava's
 * computation scheduler swapped for trampoline; the @After method puts the plugins back. Helpers
 * follow every click with a main looper run. drink() clears the started activities first, so
 * lastStarted only sees what that drink opened.
 */
package com.ixlalor.hydrationtracker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.hydration.BoxStoreHolder;
import app.hydration.settings.prefs.IntSetting;
import app.shared.lib.utils.DateUtils;

import com.ixlalor.hydrationtracker.MainActivity;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.Screens;
import com.tencent.mmkv.MMKV;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void startWithProfile() {
        // the 200 ms label delay runs at once, then its result is posted to the main looper
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The scheduler handler is set first so that the fragment created here already uses
        // trampoline.
        main = Screens.startWithProfile();
        home = homeOf(main);
    }

    @After
    public void resetSchedulers() {
        // Clears the trampoline handler so that it does not reach later test classes in the same
        // process.
        RxJavaPlugins.reset();
    }

    @Test
    public void drinksAreLoggedAddedAndEdited() {
        drink();
        drink();
        // two steps left from 200 ml wrap around to "add new"
        tap(home.imageViewLeft);
        tap(home.imageViewLeft);
        // The size list wraps: "add new" sits between 500ml and 100ml.
        assertEquals(main.getString(R.string.home_water_ad_new), home.textViewCurrent.getText().toString());
        assertEquals("500ml", home.textViewPrevious.getText().toString());
        assertEquals("100ml", home.textViewNext.getText().toString());
        home.clickDrink();
        // The new size 350 becomes the current one, and position 5 is saved under
        // current_volume_position. The default 1 would show a missing write.
        answer(R.id.edit_volume, "350");
        assertEquals("350ml", home.textViewCurrent.getText().toString());
        assertEquals(5, MMKV.defaultMMKV().getInt("current_volume_position", 1));
        drink();

        // The list is newest first: 350 at position 0, then the two 200 ml drinks. Editing
        // position 2 to 250 gives 350 + 200 + 250 = 800.
        home.recyclerViewDrinked.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image_edit).performClick();
        answer(R.id.edit_edit_volume, "250");

        assertEquals("800", home.textViewDrinked.getText().toString());
        assertEquals("350ml", text(home.recyclerViewDrinked.findViewHolderForAdapterPosition(0).itemView, R.id.text_volume));
        int stored = 0;
        for (DrinkedWater water : BoxStoreHolder.boxStore.boxFor(DrinkedWater.class).getAll()) {
            stored += water.volume;
        }
        assertEquals(800, stored);
        // Only the added size lands in the WaterVolume box; the built-in sizes are not stored
        // there.
        assertEquals(350, BoxStoreHolder.boxStore.boxFor(WaterVolume.class).getAll().get(0).volume);
        // 800 ml is still below the goal, so the last drink opened the plain tip page.
        assertEquals(DrinkedActivity.class.getName(), lastStarted().getComponent().getClassName());

        // a new start on the same day shows the same drinks and sizes
        HomeFragment again = homeOf((MainActivity) Screens.start());
        assertEquals("800", again.textViewDrinked.getText().toString());
        // The six built-in sizes plus the stored 350.
        assertEquals(7, again.waterVolumes.size());
        // the saved position is applied to the list as rebuilt
        assertEquals("500ml", again.textViewCurrent.getText().toString());
    }

    @Test
    public void knownSizesAndEmptyEntriesChangeNothing() {
        for (int i = 0; i < 4; i++) {
            // Four steps right from the starting size land on "add new", where clickDrink opens
            // the size dialog.
            tap(home.imageViewLeft.getRootView().findViewById(R.id.image_water_right));
        }
        home.clickDrink();
        answer(R.id.edit_volume, "300");
        home.clickDrink();
        answer(R.id.edit_volume, "");
        // 300 is already in the list and the empty answer is ignored, so there are still six sizes
        // and nothing is stored.
        assertEquals(6, home.waterVolumes.size());
        assertTrue(BoxStoreHolder.boxStore.boxFor(WaterVolume.class).isEmpty());

        // One more step wraps from "add new" to 100ml.
        tap(home.imageViewLeft.getRootView().findViewById(R.id.image_water_right));
        assertEquals("100ml", home.textViewCurrent.getText().toString());
        drink();
        home.recyclerViewDrinked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_edit).performClick();
        answer(R.id.edit_edit_volume, "");
        // An empty edit leaves the 100 ml drink as it was.
        assertEquals("100", home.textViewDrinked.getText().toString());
    }

    @Test
    public void reachingTheGoalOpensTheDonePageWhileRemindersAreWanted() {
        // Posting IntSetting on the default EventBus sets the goal to 300, and the home label
        // follows.
        EventBus.getDefault().post(new IntSetting(300));
        assertEquals("300", home.textViewTotal.getText().toString());
        // 200 ml is below 300, so the tip opens. The second drink reaches 400, which opens the
        // done page.
        drink();
        assertEquals(DrinkedActivity.class.getName(), lastStarted().getComponent().getClassName());
        drink();
        assertEquals(DrinkedDoneActivity.class.getName(), lastStarted().getComponent().getClassName());

        DrinkedDoneActivity done = Robolectric.buildActivity(DrinkedDoneActivity.class).setup().get();
        done.onBackPressed();
        // Back does not close the done page. Only button_no does, and it also stores
        // further_reminder as false. After that, a drink past the goal opens the plain tip again.
        assertFalse(done.isFinishing());
        done.findViewById(R.id.button_no).performClick();
        assertTrue(done.isFinishing());
        assertFalse(MMKV.defaultMMKV().getBoolean("further_reminder", true));
        drink();
        assertEquals(DrinkedActivity.class.getName(), lastStarted().getComponent().getClassName());

        DrinkedActivity tip = Robolectric.buildActivity(DrinkedActivity.class).setup().get();
        assertEquals(tip.getString(R.string.drinked_tip), tip.mCompleteTips.getText().toString());
        tip.onBackPressed();
        // Back is blocked here too; only the got-it button finishes the tip.
        assertFalse(tip.isFinishing());
        tip.findViewById(R.id.button_got_it).performClick();
        assertTrue(tip.isFinishing());
    }

    @Test
    public void aReminderStartLogsOneDrinkAndShowsTheNextReminder() {
        // A new intent carrying auto_drink logs one drink on the running screen.
        main.onNewIntent(new Intent().putExtra("auto_drink", true));
        assertEquals(1, home.drinkedWaters.size());
        MainActivity fromReminder = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("auto_drink", true)).setup().get();
        Screens.idle(Duration.ZERO);
        // A screen started from the reminder logs its own drink, so its fragment lists both
        // drinks. Afterwards auto_drink reads false, while the old fragment, not reloaded, still
        // lists one.
        assertEquals(2, homeOf(fromReminder).drinkedWaters.size());
        assertFalse(MMKV.defaultMMKV().getBoolean("auto_drink", true));
        assertEquals(1, home.drinkedWaters.size());

        Calendar now = Calendar.getInstance();
        // The next reminder is on the hour, rounded up. At 14:20 it is 15:00; at 14:00 it stays
        // 14:00.
        int hour = now.get(Calendar.HOUR_OF_DAY) + (now.get(Calendar.MINUTE) > 0 ? 1 : 0);
        assertEquals(DateUtils.formatTimeMillis(DateUtils.timeAt(now.getTimeInMillis(), hour, 0)),
                home.textViewNextTime.getText().toString());
    }

    private void drink() {
        // Forgets earlier starts so that lastStarted reports only what this drink opens.
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.clickDrink();
        // 1100 ms of idle time lets the delayed work after a drink, including the page it opens,
        // run before asserting.
        Screens.idle(Duration.ofMillis(1100));
    }

    private static void answer(int field, String text) {
        // The latest alert dialog is the one the preceding click opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(Duration.ZERO);
    }

    /**
     * The page the last drink opened: drink() forgets the activities started before it.
     */
    private static Intent lastStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private static HomeFragment homeOf(MainActivity activity) {
        // The tag a FragmentPagerAdapter gives its pages, "android:switcher:<pager
        // id>:<position>"; position 0 is home.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":0");
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A tap, and the main looper run that lets the next tap through the click debouncing.
     */
    private static void tap(android.view.View view) {
        view.performClick();
        Screens.idle(Duration.ZERO);
    }
}
