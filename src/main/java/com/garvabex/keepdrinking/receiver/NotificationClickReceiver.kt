/*
 * Does nothing while KeepLive holds no notification, so a tap that comes before startWork has run
 * is dropped.
 */
package com.garvabex.keepdrinking.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garvabex.keepdrinking.KeepLive

/**
 * Receives a tap on the keep-alive notification and runs the notification's click callback.
 */
class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        KeepLive.foregroundNotification?.clickListener?.invoke(context, intent)
    }
}
