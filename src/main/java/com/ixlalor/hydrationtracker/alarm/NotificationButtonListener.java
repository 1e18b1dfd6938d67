/*
 * Handles taps on reminder-notification buttons according to the int extra action. Actions 0 and 1
 * cancel notification 666 and reopen MainActivity with auto_drink set; they differ only in the
 * name passed to logAppStart. Action 2 cancels notification 777 and opens DeepBreathActivity
 * without logging.
 */
package com.ixlalor.hydrationtracker.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.hydration.sound.FirebaseEventSender;

import com.ixlalor.hydrationtracker.MainActivity;
import com.ixlalor.hydrationtracker.deep_breath.DeepBreathActivity;
import com.ixlalor.hydrationtracker.utils.NotificationsUtil;

public class NotificationButtonListener extends BroadcastReceiver {


    public void openDeepBreath(Context context) {
        Intent intent = new Intent(context, DeepBreathActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openMainAutoDrink(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // start in a new task, reusing the top instance if there is one
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When MainActivity is already on top, it receives this in onNewIntent, which selects the
        // first tab and posts AutoDrinkEvent. Otherwise initView reads the extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("auto_drink", true);
        context.startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationsUtil notificationsUtil = new NotificationsUtil(context);
        // A missing or unknown action (-1 by default) hits the default branch and does nothing.
        int from = intent.getIntExtra("action", -1);
        String analytics = "";
        switch (from) {
            case 0:
                notificationsUtil.cancelNotification(666);
                openMainAutoDrink(context);
                analytics = "s_noti_click";
                break;
            case 1:
                notificationsUtil.cancelNotification(666);
                openMainAutoDrink(context);
                analytics = "stay_noti_click";
                break;
            case 2:
                notificationsUtil.cancelNotification(777);
                openDeepBreath(context);
                break;
            default:
                break;
        }
        // An empty name means action 2 or an unknown action, so no start event is logged.
        if (analytics.length() > 0) {
            FirebaseEventSender.logAppStart(analytics);
        }
    }
}
