/*
 * Shrinks its own window to a single pixel in the top-left corner and closes when a broadcast with
 * the action "finish activity" arrives.
 */
package com.garvabex.keepdrinking.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity

/**
 * A one-pixel window shown while the screen is off, so the app counts as in the foreground; it
 * closes on the "finish activity" broadcast that OnePxReceiver sends when the screen comes on.
 */
class OnePixelActivity : Activity() {
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // START or TOP gravity makes the x and y offsets count from the top-left corner, so 0 and
        // 0 put the pixel there.
        window.setGravity(Gravity.START or Gravity.TOP)
        val params = window.attributes
        params.x = 0
        params.y = 0
        params.width = 1
        params.height = 1
        window.attributes = params
        // The receiver is registered in onCreate and unregistered in onDestroy, so it lives
        // exactly as long as this activity does.
        registerReceiver(finishReceiver, IntentFilter("finish activity"))
    }

    override fun onDestroy() {
        unregisterReceiver(finishReceiver)
        super.onDestroy()
    }
}
