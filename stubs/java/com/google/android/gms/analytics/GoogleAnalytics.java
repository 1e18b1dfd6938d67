/*
 * Stand-in for Google Analytics: no analytics service is reached; it hands out trackers for a
 * tracker configuration resource.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        // New each call; the library's is one shared instance.
        return new GoogleAnalytics();
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
