/*
 * Robolectric tests for the settings tab. They cover the goal dialog, the wake-up time picker, the
 * reminder mode icons and the terms and privacy links. Each test starts MainActivity with a stored
 * profile and takes the settings view and the home fragment from the pager by tag. The checks can
 * then follow a change from the settings view into the stored User, the home labels, the Schedule
 * box and the started reminder service. Each dialog answer is followed by a main looper run so
 * that posted work finishes before the assertions.
 */
package com.ixlalor.hydrationtracker.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.hydration.BoxStoreHolder;
import app.shared.lib.utils.DateUtils;

import com.ixlalor.hydrationtracker.MainActivity;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.Screens;
import com.ixlalor.hydrationtracker.about.AgreementActivity;
import com.ixlalor.hydrationtracker.alarm.RemindDrinkingService;
import com.ixlalor.hydrationtracker.home.HomeFragment;
import com.ixlalor.hydrationtracker.settings.reminder_schedule.Schedule;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity main;
    private View settings;
    private HomeFragment home;

    @Before
    public void startWithProfile() {
        main = Screens.startWithProfile();
        // Pager position 2 is the settings page and position 0 the home page.
        settings = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":2").getView();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":0");
    }

    @Test
    public void goalAndWakeUpTimeChangeTheProfileHomeAndReminders() {
        settings.findViewById(R.id.tv_goal_value).performClick();
        answerGoal("2500");
        // The new goal reaches both the stored profile and the home total label.
        assertEquals(2500, (int) DateUtils.getUser().getRecommendWater());
        assertEquals("2500", home.textViewTotal.getText().toString());

        // Clears earlier service starts so that only the one caused by the wake-time change is
        // checked.
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearStartedServices();
        settings.findViewById(R.id.tv_wake_value).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.updateTime(6, 30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button before reading the results.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("06:30", DateUtils.formatTime(DateUtils.getUser().getWakeUp()));
        assertEquals(main.getString(R.string.wake) + "  06:30", text(R.id.tv_wake_value));
        List<Schedule> schedules = BoxStoreHolder.boxStore.boxFor(Schedule.class).getAll();
        // The reminders are rebuilt from the new wake time, 15 in all, the first an hour after
        // 06:30.
        assertEquals(15, schedules.size());
        assertEquals(DateUtils.timeAt(System.currentTimeMillis(), 7, 30), schedules.get(0).time);
        assertEquals(RemindDrinkingService.class.getName(),
                shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        Calendar now = Calendar.getInstance();
        // The next reminder falls on a half hour: this hour's :30 until then, otherwise the next
        // hour's. At 14:10 it is 14:30; at 14:45 it is 15:30.
        int hour = now.get(Calendar.HOUR_OF_DAY) + (now.get(Calendar.MINUTE) > 30 ? 1 : 0);
        assertEquals(DateUtils.formatTimeMillis(DateUtils.timeAt(now.getTimeInMillis(), hour, 30)),
                home.textViewNextTime.getText().toString());
    }

    @Test
    public void modeIconsChooseTheReminderModeAndAnEmptyGoalChangesNothing() {
        View sound = settings.findViewById(R.id.iv_mode_sound);
        View vibrate = settings.findViewById(R.id.iv_mode_vibrate);
        View reminder = settings.findViewById(R.id.iv_mode_reminder);
        // Sound is selected at the start. Each click stores its own mode (vibrate 2, reminder 1,
        // sound 3) and selects only that icon. Each read passes a default other than the expected
        // value, so a missing write fails.
        assertTrue(sound.isSelected());
        vibrate.performClick();
        assertEquals(2, MMKV.defaultMMKV().getInt("reminder_mode", 3));
        assertTrue(vibrate.isSelected());
        assertFalse(sound.isSelected());
        reminder.performClick();
        assertEquals(1, MMKV.defaultMMKV().getInt("reminder_mode", 3));
        sound.performClick();
        assertEquals(3, MMKV.defaultMMKV().getInt("reminder_mode", 1));
        assertTrue(sound.isSelected());
        assertFalse(reminder.isSelected());

        settings.findViewById(R.id.tv_goal_value).performClick();
        answerGoal("");
        // An empty goal answer leaves the 2000 ml goal in the profile and on home.
        assertEquals(2000, (int) DateUtils.getUser().getRecommendWater());
        assertEquals("2000", home.textViewTotal.getText().toString());
    }

    @Test
    public void termsAndPrivacyPagesOpen() {
        settings.findViewById(R.id.tv_terms).performClick();
        AgreementActivity terms = open();
        assertEquals(terms.getString(R.string.about_tos), terms.title.getText().toString());
        // The terms page loads a bundled asset; the privacy page is only checked to load an https
        // address.
        assertEquals("file:///android_asset/terms_of_service.html", shadowOf(terms.webView).getLastLoadedUrl());
        settings.findViewById(R.id.tv_privacy).performClick();
        AgreementActivity privacy = open();
        assertEquals(privacy.getString(R.string.about_privacy), privacy.title.getText().toString());
        assertTrue(shadowOf(privacy.webView).getLastLoadedUrl().startsWith("https://"));
    }

    private static AgreementActivity open() {
        // getNextStartedActivity removes the intent it returns, so the second call to open gets
        // the privacy page's intent.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
    }

    private static void answerGoal(String goal) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_volume)).setText(goal);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the dialog's button run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((android.widget.TextView) settings.findViewById(id)).getText().toString();
    }
}
