/*
 * Stand-in for a Google Analytics tracker: it keeps the configuration resource it was made from
 * and sends nothing.
 */
package com.google.android.gms.analytics;

public final class Tracker {
    public final int configResId;

    public Tracker(int configResId) {
        this.configResId = configResId;
    }
}
