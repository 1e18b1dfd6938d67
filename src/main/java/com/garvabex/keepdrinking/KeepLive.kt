/*
 * Keeps the mode, notification and listener in a process-wide singleton and then starts
 * LocalService in the foreground. LocalService and NotificationClickReceiver read these fields
 * back, so startWork must run before they need them.
 */
package com.garvabex.keepdrinking

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import app.analytics.lifecycle.listener.AppStateListener
import com.garvabex.keepdrinking.config.ForegroundNotification
import com.garvabex.keepdrinking.service.LocalService

/**
 * Keeps the app alive: a foreground service with the app's notification, and a one-pixel
 * activity while the screen is off.
 */
object KeepLive {
    enum class RunMode {
        /** keep working at all times, with the one-pixel activity while the screen is off */
        ROGUE
    }

    /**
     * All three are null until startWork runs; readers use safe calls and skip their step while a
     * field is null.
     */
    var runMode: RunMode? = null
    var foregroundNotification: ForegroundNotification? = null
    var appStateListener: AppStateListener? = null

    @JvmStatic
    fun startWork(application: Application, runMode: RunMode, foregroundNotification: ForegroundNotification,
                  appStateListener: AppStateListener) {
        this.runMode = runMode
        this.foregroundNotification = foregroundNotification
        this.appStateListener = appStateListener
        // On Android 8 and later, this kind of start obliges LocalService to call startForeground
        // shortly afterwards, which it does in onStartCommand.
        ContextCompat.startForegroundService(application, Intent(application, LocalService::class.java))
    }
}
