/*
 * Starts RemindDrinkingService as a foreground service from any broadcast it receives.
 * ContextCompat picks the foreground-service start on newer platform levels and a plain start
 * below them.
 */
package com.ixlalor.hydrationtracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ixlalor.hydrationtracker.alarm.RemindDrinkingService;

public class WaterAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("WaterAlarmReceiver", "================== onReceive ==================");
        Intent serviceIntent = new Intent(context, RemindDrinkingService.class);
        ContextCompat.startForegroundService(context, serviceIntent);
    }
}
