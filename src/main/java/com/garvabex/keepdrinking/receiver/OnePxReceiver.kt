/*
 * Reacts to screen-on and screen-off broadcasts. On screen off it records whether this app's
 * process is in the foreground and starts OnePixelActivity. On screen on it broadcasts "finish
 * activity" and, if the app was not in the foreground before, sends the user to the home screen.
 * The foreground flag lives in the receiver instance, so a check made on screen off only reaches a
 * later screen-on call handled by that same instance.
 */
package com.garvabex.keepdrinking.receiver

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garvabex.keepdrinking.activity.OnePixelActivity

class OnePxReceiver : BroadcastReceiver() {
    var appWasOnTop = false

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // 亮屏，关闭1像素Activity，应用原先不在前台时回到桌面
            Intent.ACTION_SCREEN_ON  -> {
                context.sendBroadcast(Intent("finish activity"))
                if (!appWasOnTop) {
                    appWasOnTop = false
                    try {
                        val launcherHomeIntent = Intent(Intent.ACTION_MAIN)
                        // NEW_TASK is required because the activity is started from the
                        // application context and not from an activity.
                        launcherHomeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        launcherHomeIntent.addCategory(Intent.CATEGORY_HOME)
                        context.applicationContext.startActivity(launcherHomeIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // 灭屏，启动1像素Activity，显示自己
            Intent.ACTION_SCREEN_OFF -> {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Only this app's own processes are listed: it is on top when its process is in the
                // foreground. A null list counts as this app not being on top.
                val processes = am.runningAppProcesses
                appWasOnTop = processes?.any {
                    it.processName == context.packageName &&
                            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                } ?: false
                try {
                    val onePxIntent = Intent(context, OnePixelActivity::class.java)
                    // SINGLE_TOP stops a repeated screen off from stacking a second copy when the
                    // activity is already on top of its task.
                    onePxIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    onePxIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    context.startActivity(onePxIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
