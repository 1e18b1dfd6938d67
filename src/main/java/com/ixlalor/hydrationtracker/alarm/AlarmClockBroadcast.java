/*
 * Acts on a reminder alarm according to the int extra type, which is 1 when absent. For type 1 it
 * posts IntValue(1), then either opens RemindActivity when the screen is interactive, or shows
 * custom notification 666 and posts ChartLegend when it is not. Type 3 posts IntValue(3) and shows
 * deep-breath notification 777. Any other type opens RegularRemindActivity. After every branch,
 * reminder_mode decides whether a sound or a vibration follows. Notification buttons report back
 * through NotificationButtonListener using the action extra.
 */
package com.ixlalor.hydrationtracker.alarm;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.widget.RemoteViews;

import app.hydration.model.chart.ChartLegend;
import app.hydration.model.chart.IntValue;
import app.hydration.sound.FirebaseEventSender;
import app.hydration.sound.SoundPlayer;

import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.utils.NotificationsUtil;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

public class AlarmClockBroadcast extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // Defaulting to 1 means an intent without the extra is handled as the calculated reminder.
        int type = intent.getIntExtra("type", 1);
        if (type == 1) {
            Log.d("AlarmClockBroadcast", "TYPE_CALCULATED");

            EventBus.getDefault().post(new IntValue(1));
            // An interactive screen gets a full dialog; a screen that is off gets a notification
            // the user finds on waking.
            if (isScreenOn(context)){
                FirebaseEventSender.logEvent("l_noti_show");
                Log.d("AlarmClockBroadcast", "start dialog");
                Intent remindIntent = new Intent(context, RemindActivity.class);
                // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP
                // brings an existing RemindActivity forward and removes activities above it.
                remindIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(remindIntent);

                NotificationsUtil notificationsUtil = new NotificationsUtil(context);
                // The dialog takes the place of notification 666, so any copy left from an earlier
                // screen-off alarm is removed.
                notificationsUtil.cancelNotification(666);
            }else {
                FirebaseEventSender.logEvent("s_noti_show");

                NotificationsUtil notificationsUtil = new NotificationsUtil(context);
                RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.activity_remind_notification);
                // Register button listener
                Intent clickIntent = new Intent(context, NotificationButtonListener.class);
                // Action 0 makes the listener cancel 666, open MainActivity with auto_drink and
                // log s_noti_click.
                clickIntent.putExtra("action", 0);
                // PendingIntent matching ignores extras, so request codes 666 and 777 keep this
                // button distinct from the deep-breath one. FLAG_ONE_SHOT lets it fire once.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 666, clickIntent, PendingIntent.FLAG_ONE_SHOT);
                remoteView.setOnClickPendingIntent(R.id.btn_got_it, pendingIntent);

                notificationsUtil.showNotification(666, R.mipmap.ic_launcher, remoteView, pendingIntent, false);

                EventBus.getDefault().post(new ChartLegend());
            }
        } else if (type == 3) {
            EventBus.getDefault().post(new IntValue(3));

            NotificationsUtil notificationsUtil = new NotificationsUtil(context);
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.activity_remind_deep_brath_notification);
            // Register button listener
            Intent clickIntent = new Intent(context, NotificationButtonListener.class);
            // Action 2 makes the listener cancel 777 and open DeepBreathActivity.
            clickIntent.putExtra("action", 2);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 777, clickIntent, PendingIntent.FLAG_ONE_SHOT);
            remoteView.setOnClickPendingIntent(R.id.btn_got_it, pendingIntent);

            notificationsUtil.showNotification(777, R.mipmap.ic_deep_breath_notification, remoteView, pendingIntent, false);
        } else {
            Log.d("AlarmClockBroadcast", "TYPE_REGULAR");
            Log.d("AlarmClockBroadcast", "pop up!!!");
            FirebaseEventSender.logEvent("pop_show");

            // Unlike type 1, this popup is opened regardless of whether the screen is on.
            Intent remindIntent = new Intent(context, RegularRemindActivity.class);
            remindIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(remindIntent);
        }

        // Only mode 3, which is also the default when nothing is stored, produces sound or
        // vibration here. Any other mode stays quiet.
        int mode = MMKV.defaultMMKV().getInt("reminder_mode", 3);

        if (mode == 3) {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            switch (audio.getRingerMode()) {
                case AudioManager.RINGER_MODE_NORMAL: {
                    // The shared player is created lazily with the application context, so it does
                    // not hold this receiver's short-lived context.
                    if (SoundPlayer.instance == null) {
                        SoundPlayer.instance = new SoundPlayer(context.getApplicationContext());
                    }
                    SoundPlayer soundPlayer = SoundPlayer.instance;
                    // stop whatever the shared player is still doing before the new sound
                    MediaPlayer previousPlayer = soundPlayer.mediaPlayer;
                    if (previousPlayer != null) {
                        previousPlayer.release();
                        // The field is nulled after release so the released player is not touched
                        // again if creation below fails.
                        soundPlayer.mediaPlayer = null;
                    }
                    Vibrator playerVibrator = soundPlayer.vibrator;
                    if (playerVibrator != null) {
                        playerVibrator.cancel();
                    }
                    // MediaPlayer.create returns a prepared player, so start can follow directly.
                    soundPlayer.mediaPlayer = MediaPlayer.create(soundPlayer.context, R.raw.default_notification);
                    soundPlayer.mediaPlayer.start();
                    // When playback ends, the shared player's onCompletion receives the finished
                    // player.
                    soundPlayer.mediaPlayer.setOnCompletionListener(player -> soundPlayer.onCompletion(player));
                    break;
                }
                case AudioManager.RINGER_MODE_SILENT:
                    // Silent mode: no sound and no vibration.
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    // One 100 ms pulse.
                    v.vibrate(100);
                    break;
            }
        }
    }

    /**
     * Uses isInteractive, which is true while the device is awake for user interaction, as the
     * screen-on test.
     */
    public Boolean isScreenOn(Context context){
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isInteractive();
    }

}
