/*
 * Registers OnePxReceiver for screen off and screen on when created and removes it when destroyed,
 * telling KeepLive's listener about both. Each start rebuilds the notification from KeepLive's
 * fields, and a tap on it goes to NotificationClickReceiver.
 */
package com.garvabex.keepdrinking.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.garvabex.keepdrinking.KeepLive
import com.garvabex.keepdrinking.config.NotificationUtils
import com.garvabex.keepdrinking.receiver.NotificationClickReceiver
import com.garvabex.keepdrinking.receiver.OnePxReceiver

/**
 * The keep-alive work: shows KeepLive's notification in the foreground, and while it runs
 * listens for the screen going off and on.
 */
class LocalService : Service() {
    private val onePxReceiver = OnePxReceiver()

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        // Screen on and off broadcasts reach only receivers registered at run time, so this
        // registration cannot move into the manifest.
        registerReceiver(onePxReceiver, filter)
        KeepLive.appStateListener?.onWorking()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val foregroundNotification = KeepLive.foregroundNotification
        if (foregroundNotification != null) {
            val notification = NotificationUtils.buildNotification(this, foregroundNotification.title,
                    foregroundNotification.description, foregroundNotification.iconRes,
                    Intent(this, NotificationClickReceiver::class.java))
            // Reusing one notification id means every later start replaces the same notification
            // instead of adding a new one.
            startForeground(NotificationUtils.notificationId, notification)
        }
        // START_STICKY lets the system recreate the service after killing it, possibly with a null
        // intent, which this method never reads.
        return START_STICKY
    }

    override fun onDestroy() {
        unregisterReceiver(onePxReceiver)
        KeepLive.appStateListener?.onStop()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? = null
}
