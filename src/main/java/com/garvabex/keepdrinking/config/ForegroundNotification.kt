package com.garvabex.keepdrinking.config

import android.content.Context
import android.content.Intent

/**
 * The keep-alive service's notification: its texts, icon, and what a tap on it does.
 */
class ForegroundNotification(val title: String, val description: String, val iconRes: Int,
                             val clickListener: (Context, Intent) -> Unit)
