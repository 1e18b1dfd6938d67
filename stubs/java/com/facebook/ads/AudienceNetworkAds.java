/*
 * Stand-in for Facebook Audience Network: no ad network is reached; initialising only records
 * that it happened.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
