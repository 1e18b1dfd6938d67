/*
 * Stand-in for Google Mobile Ads' AdListener: no ad network is reached, so no callback is ever
 * made; the app's listeners override these methods.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
