/*
 * Robolectric tests for the profile entry screen shown on a fresh start. Pickers for weight, wake
 * time and sleep time fill text fields. The confirm button then parses those fields into a stored
 * User, sets the APP_STARTED flag, writes hourly Schedule rows to the ObjectBox store and moves on
 * to CalculatingInfoActivity. The helpers find each picker through ShadowDialog.getLatestDialog,
 * so a helper always acts on whichever picker the click just before it opened.
 */
package com.ixlalor.hydrationtracker.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.hydration.BoxStoreHolder;
import app.shared.lib.utils.DateUtils;

import com.contrarywind.view.WheelView;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.Screens;
import com.ixlalor.hydrationtracker.dao.User;
import com.ixlalor.hydrationtracker.settings.reminder_schedule.Schedule;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Started anew before each test; every helper reads its views from it.
     */
    private EnterInfoActivity activity;

    @Before
    public void startFresh() {
        activity = (EnterInfoActivity) Screens.start();
    }

    @Test
    public void enteredProfileIsStoredWithHourlyReminders() {
        activity.findViewById(R.id.tv_weight_value).performClick();
        // Item 54 reads back as "55 kg", so the wheel index is one below the weight in kilograms.
        activity.weightPicker.wheelOptions.firstWheel.setCurrentItem(54);
        clickInPicker(R.id.tv_add);
        assertEquals("55 kg", text(R.id.tv_weight_value));
        // Hour item 7 and minute item 15 show as "07:15", so the time wheels' indexes equal the
        // values.
        pickTime(R.id.tv_value_wake, 7, 15);
        pickTime(R.id.tv_value_sleep, 22, 30);
        assertEquals("07:15", text(R.id.tv_value_wake));

        activity.findViewById(R.id.btn_confirm).performClick();

        User user = DateUtils.getUser();
        assertEquals(0, (int) user.getGender());
        assertEquals(55, (int) user.getWeight());
        assertEquals(2000, (int) user.getRecommendWater());
        assertEquals("07:15", DateUtils.formatTime(user.getWakeUp()));
        assertEquals("22:30", DateUtils.formatTime(user.getSleep()));
        assertTrue(MMKV.defaultMMKV().decodeBool("APP_STARTED", false));
        List<Schedule> schedules = schedules();
        // Wake 07:15 and sleep 22:30 give 15 reminders, one an hour from 08:15 to 22:15. The first
        // comes an hour after waking, and the last still falls before 22:30.
        assertEquals(15, schedules.size());
        long today = System.currentTimeMillis();
        assertEquals(DateUtils.timeAt(today, 8, 15), schedules.get(0).time);
        assertEquals(DateUtils.timeAt(today, 22, 15), schedules.get(14).time);
        assertTrue(schedules.get(14).checked);
        assertTrue(activity.isFinishing());
        // Confirming finishes this screen, and the next screen is CalculatingInfoActivity.
        assertEquals(CalculatingInfoActivity.class, Screens.follow(Duration.ZERO).getClass());
    }

    @Test
    public void cancelledPickersLeaveTheFields() {
        activity.findViewById(R.id.tv_weight_value).performClick();
        activity.weightPicker.wheelOptions.firstWheel.setCurrentItem(80);
        clickInPicker(R.id.tv_cancel);
        activity.findViewById(R.id.tv_value_sleep).performClick();
        // The shared time-picker title is set per field, so opening the sleep field shows the
        // sleep label.
        assertEquals(activity.getString(R.string.sleep), EnterInfoActivity.getTimePickerTitle(activity).getText().toString());
        clickInPicker(R.id.tv_cancel);
        // The defaults, 60 kg and 22:00, survive both pickers being cancelled, even though the
        // weight wheel had been moved to item 80.
        assertEquals("60 kg", text(R.id.tv_weight_value));
        assertEquals("22:00", text(R.id.tv_value_sleep));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void confirmReadsGenderAndStoresNothingForAnUnreadableWeight() {
        ((TextView) activity.findViewById(R.id.tv_weight_value)).setText("sixty kg");
        // An unparseable weight makes the click throw NumberFormatException. Nothing has been
        // stored by then, so getUser still returns null.
        assertThrows(NumberFormatException.class, () -> activity.findViewById(R.id.btn_confirm).performClick());
        assertNull(DateUtils.getUser());

        ((TextView) activity.findViewById(R.id.tv_weight_value)).setText("60 kg");
        ((ViewGroup) activity.findViewById(R.id.rb_female).getParent()).getChildAt(1).performClick();
        // The second child of rb_female's parent group is clicked before confirming. The stored
        // gender becomes 1, where the untouched default stored 0.
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(1, (int) DateUtils.getUser().getGender());
    }

    @Test
    public void reminderHoursFollowWakeAndSleepMinutes() {
        // 07:30 to 22:30 gives 14 reminders, where 07:15 to 22:30 gave 15. The hourly run goes
        // from 08:30 and stops before 22:30 rather than at it.
        EnterInfoActivity.saveSchedules(at(7, 30), at(22, 30));
        assertEquals(14, schedules().size());
        // The box is emptied so that the next count covers only the second call.
        BoxStoreHolder.boxStore.boxFor(Schedule.class).removeAll();
        // Both times sit on the same base day, and sleep comes before wake. No reminders are
        // written, rather than a run past midnight.
        EnterInfoActivity.saveSchedules(at(22, 0), at(7, 0));
        assertEquals(0, schedules().size());
    }

    /**
     * Base time 0L puts both ends on the same day, so only the hour and minute differ between
     * calls.
     */
    private static Date at(int hour, int minute) {
        return new Date(DateUtils.timeAt(0L, hour, minute));
    }

    private static List<Schedule> schedules() {
        return BoxStoreHolder.boxStore.boxFor(Schedule.class).getAll();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void pickTime(int field, int hour, int minute) {
        activity.findViewById(field).performClick();
        List<WheelView> wheels = new ArrayList<>();
        // The wheels are gathered in layout order from the picker that was just opened, so index 0
        // is the hour wheel and index 1 the minute wheel.
        collectWheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        wheels.get(0).setCurrentItem(hour);
        wheels.get(1).setCurrentItem(minute);
        clickInPicker(R.id.tv_add);
    }

    /**
     * Depth-first walk of the view tree that collects every WheelView, in child order.
     */
    private static void collectWheels(View view, List<WheelView> wheels) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /**
     * The latest dialog is the picker the preceding click opened, so the id is looked up there and
     * not in the activity.
     */
    private static void clickInPicker(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }
}
