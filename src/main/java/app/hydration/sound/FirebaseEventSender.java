/*
 * Sends Firebase Analytics events from static methods, and every one of them calls the shared
 * analytics field, so it must be non-null before any call. The four ad methods put page, ad_name
 * and ad_type into a Bundle and differ only in event name. logPageShow sends only the page, and
 * logAppStart tags the start as new or old from a stored first-start time. logEvent sends an empty
 * bundle and then forwards the action to EventSender and the debug log.
 */
package app.hydration.sound;

import android.os.Bundle;
import android.util.Log;

import analytics.core.EventSender;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

public class FirebaseEventSender {
    public static FirebaseAnalytics analytics;

    public static void logAdAppear(String page,String name,String type) {
        Bundle bundle = new Bundle();
        bundle.putString("page",page);
        bundle.putString("ad_name",name);
        bundle.putString("ad_type",type);
        analytics.logEvent("ad_appear",bundle);
    }

    public static void logAppStart(String from) {
        long first = MMKV.defaultMMKV().getLong("first_start_time", 0);
        String type ;
        // The user counts as new until a day has passed since the first start, and while no first
        // start is stored (a missing key reads as 0).
        if (first > 0 && (System.currentTimeMillis() - first) >= TimeUnit.DAYS.toMillis(1)) {
           // For example, a first start 30 hours ago gives old, while one 10 hours ago gives new.
           type = "old";
        } else {
            type = "new";
        }
        Bundle bundle = new Bundle();
        bundle.putString("from",from);
        bundle.putString("user_type",type);
        analytics.logEvent("app_start",bundle);
    }

    public static void logAdClick(String page, String name, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("page",page);
        bundle.putString("ad_name",name);
        bundle.putString("ad_type",type);
        analytics.logEvent("ad_click",bundle);
    }

    public static void logPageShow(String page) {
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        analytics.logEvent("show",bundle);
    }

    public static void logAdRequest(String page,String name,String type) {
        Bundle bundle = new Bundle();
        bundle.putString("page",page);
        bundle.putString("ad_name",name);
        bundle.putString("ad_type",type);
        analytics.logEvent("ad_request",bundle);
    }

    public static void logAdShow(String page,String name,String type) {
        Bundle bundle = new Bundle();
        bundle.putString("page",page);
        bundle.putString("ad_name",name);
        bundle.putString("ad_type",type);
        analytics.logEvent("ad_show",bundle);
    }

    public static void logEvent(String action) {
        Bundle bundle = new Bundle();
        analytics.logEvent(action,bundle);
        // EventSender gets null for both extra arguments; it is reached only after the Firebase
        // call returns, so a null analytics field stops the forwarding too.
        EventSender.sendEvent(action,null,null);
        Log.d("FirebaseEventSender", "action: " + action);
    }
}
