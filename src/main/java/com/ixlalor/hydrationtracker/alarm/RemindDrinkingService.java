/*
 * Stays registered with the default EventBus for its whole life, so the IntValue that
 * AlarmClockBroadcast posts reaches onMessageEvent. Each start posts the foreground notification
 * and recomputes both alarms from now, while each fired reminder recomputes only its own type.
 * alarmTimes is the only state kept between calls, and it feeds the next computation for a type.
 */
package com.ixlalor.hydrationtracker.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.hydration.BoxStoreHolder;
import app.hydration.model.chart.IntValue;
import app.shared.lib.utils.DateUtils;

import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.dao.DeepBreathSchedule;
import com.ixlalor.hydrationtracker.settings.reminder_schedule.Schedule;
import com.ixlalor.hydrationtracker.utils.NotificationsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Runs in the foreground and keeps two alarms set for AlarmClockBroadcast: type 1 at the next
 * checked drink Schedule and type 3 at the next checked DeepBreathSchedule. A schedule repeats
 * daily at its time of day. When a reminder fires, AlarmClockBroadcast posts its type as an
 * IntValue and the next alarm of that type is set.
 */
public class RemindDrinkingService extends Service {
    public static final int NOTIFICATION_ID = 555;
    /**
     * The reminder screen while it is open, set and cleared by RemindActivity.
     */
    public static RemindActivity remindActivity;
    /**
     * The time each alarm type is set for, by type.
     */
    public final long[] alarmTimes = new long[4];

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A tap on the service's own notification sends NotificationButtonListener action 1.
        Intent clickIntent = new Intent(this, NotificationButtonListener.class);
        // Request code 1 with FLAG_UPDATE_CURRENT means every start reuses one PendingIntent and
        // refreshes its action extra.
        clickIntent.putExtra("action", 1);
        new NotificationsUtil(this).createChannel(true);
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, "channel_id_drink")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.notification_staying_hydrated_title))
                .setContentIntent(PendingIntent.getBroadcast(this, 1, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
        // Both types are recomputed on every start, so starting the service again after the
        // schedules change picks up the new times; SettingsFragment does exactly that.
        setNextAlarm(1, System.currentTimeMillis());
        setNextAlarm(3, System.currentTimeMillis());
        return START_STICKY;
    }

    /**
     * A reminder has fired: the next one comes after the time it was set for, even when it fired
     * a little early.
     */
    @Subscribe
    public void onMessageEvent(IntValue firedType) {
        // Example: an alarm set for 9:00 fires at 8:59:58, max gives 9:00, and a 9:00 schedule is
        // then not after it, so it moves to the next day instead of firing again. A type never set
        // holds 0, so now is used. The value indexes alarmTimes, so it must lie from 0 to 3.
        setNextAlarm(firedType.value, Math.max(System.currentTimeMillis(), alarmTimes[firedType.value]));
    }

    /**
     * Sets the alarm of a type at the first time of day of its checked schedules after the given
     * time, or cancels it when no schedule is checked.
     */
    public void setNextAlarm(int type, long after) {
        // Type 3 reads DeepBreathSchedule and every other type reads Schedule; the declared type
        // shows that DeepBreathSchedule is a Schedule.
        Class<? extends Schedule> entity = type == 3 ? DeepBreathSchedule.class : Schedule.class;
        List<? extends Schedule> schedules = BoxStoreHolder.boxStore.boxFor(entity).getAll();
        long next = Long.MAX_VALUE;
        for (Schedule schedule : schedules) {
            // Example: after is 14:00 and a schedule is at 9:00, so 9:00 that day is not after it
            // and timeAt is called again with hour 33, giving the next day's 9:00. A 20:00
            // schedule stays at 20:00 today and is earlier, so it wins.
            long time = DateUtils.timeAt(after, DateUtils.getHour(schedule.time), DateUtils.getMinute(schedule.time));
            if (time <= after) {
                time = DateUtils.timeAt(after, DateUtils.getHour(schedule.time) + 24, DateUtils.getMinute(schedule.time));
            }
            // Unchecked schedules still get a time but never win; the smallest checked time is
            // kept, and Long.MAX_VALUE means none was found.
            if (schedule.checked && time < next) {
                next = time;
            }
        }
        Intent alarmIntent = new Intent(this, AlarmClockBroadcast.class);
        alarmIntent.putExtra("type", type);
        // The request code is the type, so types 1 and 3 own separate PendingIntents; a new call
        // replaces only that type's alarm, and cancel finds that same one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, type, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (next == Long.MAX_VALUE) {
            // When the alarm is cancelled, alarmTimes keeps the last time it held for this type.
            alarmManager.cancel(pendingIntent);
        } else {
            alarmTimes[type] = next;
            // RTC_WAKEUP counts wall-clock milliseconds and wakes the device when the time comes.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, next, pendingIntent);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
