/*
 * Builds and shows the app's notifications through one shared instance held in the companion
 * object. buildNotification and buildCustomNotification create that instance on first use. On
 * Android O and later they register a silent, minimum-importance channel and then build with the
 * platform Notification.Builder. Below O they use NotificationCompat.Builder and silence
 * vibration, sound and lights on the builder itself. showNotification posts under the fixed
 * notificationId and does nothing until a build method has created the instance.
 */
package com.garvabex.keepdrinking.config

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

class NotificationUtils(private val context: Context) : ContextWrapper(context) {
    private val channelId: String
    private val channelName: String
    private var notificationManager: NotificationManager? = null
    private var channel: NotificationChannel? = null
    private var notification: Notification? = null

    init {
        // String plus Int appends the digits, so a package name "com.example" gives the channel id
        // "com.example51", while the channel name is the bare package name.
        channelId = context.packageName + 51
        channelName = context.packageName
    }

    fun createBuilder(title: String, content: String, iconId: Int, intent: Intent): Notification.Builder {
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for an equal
        // intent and makes a new one, so only the latest intent's extras stay live.
        val actionIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        return Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(iconId)
                .setAutoCancel(true)
                .setContentIntent(actionIntent)
    }

    fun createCompatBuilder(title: String, content: String, iconId: Int, intent: Intent): NotificationCompat.Builder {
        // FLAG_UPDATE_CURRENT keeps an existing PendingIntent for an equal intent and replaces its
        // extras with the ones from this intent.
        val actionIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        return NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(iconId)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(0))
                .setSound(null)
                .setLights(0, 0, 0)
                .setContentIntent(actionIntent)
    }

    /**
     * Takes a ready PendingIntent instead of an Intent, so the caller chooses what tapping the
     * notification launches.
     */
    fun createCustomBuilder(views: RemoteViews, title: String, content: String, iconId: Int, intent: PendingIntent): Notification.Builder {
        return Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setCustomContentView(views)
                .setSmallIcon(iconId)
                .setAutoCancel(true)
                .setContentIntent(intent)
    }

    fun createCompatCustomBuilder(views: RemoteViews, title: String, content: String, iconId: Int, intent: PendingIntent): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setCustomContentView(views)
                .setSmallIcon(iconId)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setVibrate(longArrayOf(0))
                .setSound(null)
                .setLights(0, 0, 0)
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun createChannel() {
        // The channel is cached on the instance, so each instance registers it at most once, with
        // lights, vibration and sound turned off and minimum importance.
        if (channel == null) {
            channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN)
            channel?.enableLights(false)
            channel?.enableVibration(false)
            channel?.vibrationPattern = longArrayOf(0)
            channel?.setSound(null, null)
            getNotificationManager().createNotificationChannel(channel!!)
        }
    }

    // 获取控制类
    fun getNotificationManager(): NotificationManager {
        // The manager is fetched from the system on the first call and reused afterwards.
        if (notificationManager == null) {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return notificationManager!!
    }

    companion object {
        /**
         * Created from the context of the first build call and never reset, so the contexts passed
         * in later calls are ignored.
         */
        private var instance: NotificationUtils? = null
        /**
         * Every shown notification uses this id, so each showNotification call replaces the one
         * posted before.
         */
        val notificationId = 17692
        val lastNotification : Notification?
            get() = instance?.notification

        fun buildNotification(context: Context, title: String, content: String, iconId: Int, intent: Intent): Notification? {
            var notification: Notification? = null
            if (instance == null) {
                instance = NotificationUtils(context)
            }
            // On O and later the channel has to exist before a notification is built on channelId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                instance?.createChannel()
                notification = instance?.createBuilder(title, content, iconId, intent)?.build()
            } else {
                notification = instance?.createCompatBuilder(title, content, iconId, intent)?.build()
            }
            return notification
        }

        fun buildCustomNotification(context: Context, views: RemoteViews, title: String, content: String, iconId: Int, intent: PendingIntent): Notification? {
            var notification: Notification? = null
            if (instance == null) {
                instance = NotificationUtils(context)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                instance?.createChannel()
                notification = instance?.createCustomBuilder(views, title, content, iconId, intent)?.build()
            } else {
                notification = instance?.createCompatCustomBuilder(views, title, content, iconId, intent)?.build()
            }
            // Only this method records its result, so lastNotification returns the most recent
            // custom notification and is not changed by buildNotification.
            instance?.notification = notification
            return notification
        }

        fun showNotification(notification: Notification) {
            // If neither build method has run yet, instance is null and nothing is posted.
            instance?.getNotificationManager()?.notify(notificationId, notification)
        }
    }
}
