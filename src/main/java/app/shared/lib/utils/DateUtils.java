/*
 * All methods are static and keep no state: each time helper builds its own Calendar or formatter
 * from the default time zone and locale, so calls never share mutable objects. The ad helpers only
 * create and configure ads; loading is left to the caller, and showInterstitial does nothing until
 * one has loaded.
 */
package app.shared.lib.utils;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import app.hydration.BoxStoreHolder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixlalor.hydrationtracker.dao.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's shared helpers: time-of-day arithmetic and formatting, dialogs, ad views, the current
 * user and the process name.
 */
public final class DateUtils {

    public static int getHour(long time) {
        // Hour 0 to 23 in the default time zone, e.g. 14 for 2:35 pm local time.
        return calendarAt(time).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long time) {
        return calendarAt(time).get(Calendar.MINUTE);
    }

    /**
     * The given day at hour:minute:00. An hour of 24 or more rolls over into the following day.
     */
    public static long timeAt(long day, int hour, int minute) {
        // Starts from day's own date and replaces its time of day, so timeAt(t, 7, 30) gives that
        // day's 07:30:00.000.
        Calendar calendar = calendarAt(day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static Date dateAt(Date day, int hour, int minute) {
        return new Date(timeAt(day.getTime(), hour, minute));
    }

    /**
     * A time of day as HH:mm.
     */
    public static String formatTimeMillis(long time) {
        // SimpleDateFormat keeps mutable state, so a fresh one per call avoids sharing it across
        // threads; HH gives 00 to 23, so 21:05 stays 21:05.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public static String formatTime(Date date) {
        return formatTimeMillis(date.getTime());
    }

    private static Calendar calendarAt(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /**
     * Shows view in a dialog; an empty button text takes the platform's OK or Cancel, so both
     * buttons stay visible.
     */
    public static AlertDialog showDialog(Context context, String title, View view, String positiveText,
            DialogInterface.OnClickListener positiveListener, String negativeText,
            DialogInterface.OnClickListener negativeListener) {
        // show builds and displays in one step and returns the dialog so the caller can dismiss
        // it; a click dismisses it even with a null listener.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(TextUtils.isEmpty(positiveText) ? context.getString(android.R.string.ok) : positiveText, positiveListener)
                .setNegativeButton(TextUtils.isEmpty(negativeText) ? context.getString(android.R.string.cancel) : negativeText, negativeListener)
                .show();
    }

    /**
     * The profile saved on the first run, or null before it is saved.
     */
    public static User getUser() {
        // Reads through the shared BoxStoreHolder store, which must be set up before the first
        // call.
        return BoxStoreHolder.boxStore.boxFor(User.class).query().build().findFirst();
    }

    public static AdSize getAdSize() {
        // Always the fixed 320x50 banner size, whatever the screen.
        return AdSize.BANNER;
    }

    public static AdView createBannerAd(Context context, AdSize adSize, String adUnitId, AdListener listener) {
        // The view is only configured; no ad request is made, so nothing appears until loadAd is
        // called and the view is added to a layout.
        AdView adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(listener);
        return adView;
    }

    public static InterstitialAd loadInterstitial(Context context, String adUnitId, AdListener listener) {
        // No request is made here; isLoaded stays false, and showInterstitial does nothing, until
        // loadAd is called on the result.
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(listener);
        return interstitialAd;
    }

    /**
     * Shows an interstitial once it has loaded; before that, or without one, nothing happens.
     */
    public static void showInterstitial(InterstitialAd interstitialAd) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * When this package was first installed, in epoch milliseconds; 0 if the package is unknown.
     */
    public static long getInstallDate(Context context) {
        try {
            // firstInstallTime stays the same across updates of the package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /**
     * The local time zone's offset from UTC now, in seconds.
     */
    public static int getTimeOffset() {
        // getOffset at the current instant includes daylight saving, e.g. 3600000 ms one hour
        // ahead of UTC gives 3600.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    /**
     * Milliseconds since the device booted.
     */
    public static long getUptime() {
        // Counts time spent in deep sleep and is not changed by setting the wall clock.
        return SystemClock.elapsedRealtime();
    }

    public static String getCurrentProcessNamed() {
        return Application.getProcessName();
    }
}
