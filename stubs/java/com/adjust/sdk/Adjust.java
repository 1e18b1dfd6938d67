/*
 * Stand-in for the Adjust attribution SDK: no attribution service is reached; it only keeps the
 * configuration and whether an activity is in the foreground.
 */
package com.adjust.sdk;

public final class Adjust {
    public static AdjustConfig config;
    public static boolean resumed;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}
