/*
 * Robolectric tests of drink and deep-breath reminders. RemindDrinkingService reads enabled
 * schedules and sets an alarm for the next one. The alarm's broadcast shows a reminder screen or a
 * notification, depending on whether the screen is on, and a tap leads to MainActivity with
 * auto_drink, which records a drink. Every test starts with a profile and two drink schedules one
 * and two hours after the current whole minute, so alarms can be checked against known times.
 * Sound is observed through SoundPlayer.instance, which is reset before each test.
 */
package com.ixlalor.hydrationtracker.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Pair;

import app.hydration.BoxStoreHolder;
import app.hydration.sound.FirebaseEventSender;
import app.hydration.sound.SoundPlayer;

import com.ixlalor.hydrationtracker.MainActivity;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.Screens;
import com.ixlalor.hydrationtracker.WaterAlarmReceiver;
import com.ixlalor.hydrationtracker.dao.DeepBreathSchedule;
import com.ixlalor.hydrationtracker.deep_breath.DeepBreathActivity;
import com.ixlalor.hydrationtracker.home.DrinkedWater;
import com.ixlalor.hydrationtracker.settings.reminder_schedule.Schedule;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private Application app;
    private long first;
    private long second;

    @Before
    public void remindersAtTwoTimesAhead() {
        // The profile start runs first, so the app's own startup has finished before the schedules
        // are replaced.
        Screens.startWithProfile();
        app = RuntimeEnvironment.getApplication();
        // Cleared so each test sees only whether its own reminder created a player.
        SoundPlayer.instance = null;
        // Every media source reports a 400 ms duration with no preparation delay, so the shadow
        // player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        BoxStoreHolder.boxStore.boxFor(Schedule.class).removeAll();
        // Rounds down to a whole minute. For example, a clock of 125,000 ms gives minute 120,000,
        // first 3,720,000 and second 7,320,000.
        long minute = System.currentTimeMillis() / 60000 * 60000;
        first = minute + 3600000L;
        second = minute + 7200000L;
        // Stored out of order, so the service must choose the earliest time, not the first one
        // saved.
        BoxStoreHolder.boxStore.boxFor(Schedule.class).put(new Schedule(second, true), new Schedule(first, true));
    }

    @Test
    public void serviceSetsAlarmsWhoseRemindersLeadToADrink() throws Exception {
        // The app's startup already started the service; here it is built by hand so it can be
        // run.
        assertTrue(startedServices().contains(RemindDrinkingService.class.getName()));
        RemindDrinkingService service = Robolectric.buildService(RemindDrinkingService.class).create().startCommand(0, 1).get();
        assertEquals(RemindDrinkingService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        ShadowAlarmManager.ScheduledAlarm alarm = alarm();
        // The next alarm belongs to the first schedule.
        assertEquals(first, alarm.getTriggerAtMs());

        shadowOf(app).clearNextStartedActivities();
        // With the screen on, the alarm opens RemindActivity and starts sound, and the next alarm
        // moves to the second schedule.
        fire(alarm.operation);
        assertEquals(RemindActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(SoundPlayer.instance.mediaPlayer);
        assertEquals(second, alarm().getTriggerAtMs());

        // With the screen off, the reminder is posted as notification 666 instead of opening a
        // screen.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        fire(alarm().operation);
        Notification reminder = shadowOf(notifications()).getNotification(666);
        // The tap removes the notification and opens MainActivity with auto_drink set; setting it
        // up records exactly one drink.
        fire(reminder.contentIntent);
        assertNull(shadowOf(notifications()).getNotification(666));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertTrue(main.getBooleanExtra("auto_drink", false));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, BoxStoreHolder.boxStore.boxFor(DrinkedWater.class).count());
    }

    @Test
    public void deepBreathAndOtherReminderTypes() throws Exception {
        // Adds a deep-breath schedule at the second time, alongside the drink schedules.
        BoxStoreHolder.boxStore.boxFor(DeepBreathSchedule.class).put(new DeepBreathSchedule(second, true, "breath"));
        Robolectric.buildService(RemindDrinkingService.class).create().startCommand(0, 1);
        ShadowAlarmManager.ScheduledAlarm breath = null;
        // Alarms are told apart by the type extra of their saved intent; type 3 is the one that
        // leads to DeepBreathActivity. If several match, the last one wins.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("type", 0) == 3) {
                breath = alarm;
            }
        }
        assertEquals(second, breath.getTriggerAtMs());
        // a drink reminder is still shown when the deep breath one arrives: each tap keeps its action
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        // Type 1 posts drink reminder 666 while the screen is off.
        new AlarmClockBroadcast().onReceive(app, new Intent().putExtra("type", 1));
        fire(breath.operation);
        Notification notification = shadowOf(notifications()).getNotification(777);
        shadowOf(app).clearNextStartedActivities();
        fire(notification.contentIntent);
        // Each tap cancels only its own notification: 777 is gone, while 666 remains and still
        // leads to a drink.
        assertNull(shadowOf(notifications()).getNotification(777));
        assertEquals(DeepBreathActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        fire(shadowOf(notifications()).getNotification(666).contentIntent);
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("auto_drink", false));

        new AlarmClockBroadcast().onReceive(app, new Intent().putExtra("type", 2));
        // Type 2 opens RegularRemindActivity directly.
        assertEquals(RegularRemindActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A button intent without an action, or with action 9, starts nothing.
        new NotificationButtonListener().onReceive(app, new Intent());
        new NotificationButtonListener().onReceive(app, new Intent().putExtra("action", 9));
        assertNull(shadowOf(app).getNextStartedActivity());

        RemindActivity remind = Robolectric.buildActivity(RemindActivity.class).setup().get();
        // Setting up RemindActivity stores it in the service's static field.
        assertEquals(remind, RemindDrinkingService.remindActivity);
        // The drink button finishes the screen and starts MainActivity with auto_drink; that start
        // is checked after the user type lines.
        remind.findViewById(R.id.btn_drink_water).performClick();
        assertTrue(remind.isFinishing());
        // the app was first started just now: a new user, who is old once a day has passed
        assertEquals("new", userType());
        // Setting first_start_time one day (86,400,000 ms) back makes the next app_start report an
        // old user.
        MMKV.defaultMMKV().putLong("first_start_time", System.currentTimeMillis() - 86400000L);
        FirebaseEventSender.logAppStart("notification_small");
        assertEquals("old", userType());
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("auto_drink", false));
        RegularRemindActivity regular = Robolectric.buildActivity(RegularRemindActivity.class).setup().get();
        // Close only finishes the screen and starts nothing.
        regular.findViewById(R.id.btn_close).performClick();
        assertTrue(regular.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Drains earlier service starts, so the next list holds only the boot receiver's.
        startedServices();
        new WaterAlarmReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot broadcast starts RemindDrinkingService exactly once.
        assertEquals(Arrays.asList(RemindDrinkingService.class.getName()), startedServices());
    }

    @Test
    public void soundFollowsTheRingerAndTheReminderMode() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // With the ringer on vibrate, a type 2 reminder vibrates for 100 ms and creates no player.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        new AlarmClockBroadcast().onReceive(app, new Intent().putExtra("type", 2));
        assertEquals(100, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        assertNull(SoundPlayer.instance);

        // Neither a silent ringer nor reminder_mode 1 with a normal ringer creates a player.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        new AlarmClockBroadcast().onReceive(app, new Intent().putExtra("type", 2));
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        MMKV.defaultMMKV().putInt("reminder_mode", 1);
        new AlarmClockBroadcast().onReceive(app, new Intent().putExtra("type", 2));
        assertNull(SoundPlayer.instance);

        // reminder_mode 3 plays sound; completing playback releases the player and clears its
        // mediaPlayer.
        MMKV.defaultMMKV().putInt("reminder_mode", 3);
        new AlarmClockBroadcast().onReceive(app, new Intent().putExtra("type", 2));
        SoundPlayer player = SoundPlayer.instance;
        shadowOf(player.mediaPlayer).invokeCompletionListener();
        assertNull(player.mediaPlayer);
    }

    /**
     * The services started since the last call, by class name.
     */
    private List<String> startedServices() {
        List<String> started = new ArrayList<>();
        // getNextStartedService removes each intent it returns, so the loop drains the queue and
        // returns an empty list if nothing was started.
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            started.add(intent.getComponent().getClassName());
        }
        return started;
    }

    /**
     * The user type of the last app start logged.
     */
    private static String userType() {
        List<Pair<String, Bundle>> events = FirebaseEventSender.analytics.events;
        // Walks back from the newest event; at least one app_start must have been logged.
        for (int i = events.size() - 1; ; i--) {
            if (events.get(i).first.equals("app_start")) {
                return events.get(i).second.getString("user_type");
            }
        }
    }

    private void fire(PendingIntent operation) throws PendingIntent.CanceledException {
        operation.send();
        // Idling runs whatever receiver or activity start the intent triggers before the caller
        // checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowAlarmManager.ScheduledAlarm alarm() {
        // The earliest scheduled alarm, which peeking leaves in place.
        return alarms().peekNextScheduledAlarm();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private NotificationManager notifications() {
        return app.getSystemService(NotificationManager.class);
    }
}
