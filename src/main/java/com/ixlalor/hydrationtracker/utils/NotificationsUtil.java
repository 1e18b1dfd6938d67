/*
 * Wraps a Context to post and cancel reminder notifications whose content is a caller-supplied
 * RemoteViews layout. The NotificationManager is fetched once and cached, and every post or cancel
 * goes through that cached instance. showNotification only forwards to postNotification. On
 * Android 8.0 and above, postNotification first registers the high-importance channel
 * "channel_id_drink" with vibration and the default notification sound, then builds the
 * notification; on older versions it builds without a channel.
 */
package com.ixlalor.hydrationtracker.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public class NotificationsUtil extends ContextWrapper {

    public NotificationManager notificationManager;

    /**
     * Cached on the first call. The field is public, so a value assigned from outside is returned
     * instead of querying the system service.
     */
    public final NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public NotificationsUtil(Context base) {
        super(base);
    }

    public void cancelNotification(int notificationId) {
        getNotificationManager().cancel(notificationId);
    }

    /**
     * 弹出Notification
     */
    public void showNotification(int id, int icon, RemoteViews rv, PendingIntent contentIntent, boolean isMore) {
        postNotification(id, icon, rv, contentIntent, isMore);
    }


    /**
     * Android 8.0 创建通道
     */
    public void createChannel(boolean playSound) {
        // The id must match the one passed to the builder in postNotification. Registering an id
        // that already exists does not replace the sound or vibration the channel was first
        // created with.
        NotificationChannel channel = new NotificationChannel("channel_id_drink",
                "remind_drinking",
                NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        // In the vibration pattern format, this waits 200 ms and then vibrates for 400 ms.
        channel.setVibrationPattern(new long[]{200, 400});
        if (playSound) {
            // 配置通知渠道的属性
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION) // 设置通道声音的 Attributes
                    .build();
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
        } else {
            // 如果 Uri 值为 null，用这种方式设置没有声音
            channel.setSound(null, null);
        }
        getNotificationManager().createNotificationChannel(channel);

        // 计时器只创建，未调用 start()
        new CountDownTimer(1000, 10) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
            }
        };
    }


    /**
     * 推动入通道
     */

    public void postNotification(int id, int icon, RemoteViews rv, PendingIntent contentIntent, boolean isMore) {

        NotificationCompat.Builder builder;
        Notification notification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(true);
            builder = new NotificationCompat.Builder(getApplicationContext(), "channel_id_drink");
            // 自定义通知样式
            builder.setCustomContentView(rv).setSmallIcon(icon).setContentIntent(contentIntent).setAutoCancel(true);
            notification = builder.build();
            // The flag is already set by setAutoCancel(true); isMore is not read on this path.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            notification = builder.setCustomContentView(rv).setSmallIcon(icon).setContentIntent(contentIntent).setAutoCancel(isMore).build();
            // Below Android 8.0 the notification auto-cancels either way: with isMore true,
            // setAutoCancel sets the flag, and with isMore false, this line adds it.
            if (!isMore) notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }

        // Posting with an id that is already shown replaces that notification, and the same id is
        // what cancelNotification removes.
        getNotificationManager().notify(id, notification);
    }


}
