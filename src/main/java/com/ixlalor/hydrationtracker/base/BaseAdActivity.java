/*
 * Fills in initView by calling loadAd, which runs the banner step and then the interstitial step;
 * both are empty here so subclasses can override them. A subclass that overrides initView must
 * call loadAd itself, or no ad loads.
 */
package com.ixlalor.hydrationtracker.base;

import app.shared.lib.utils.DateUtils;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A bound screen that carries a banner and an interstitial; loadAd() runs once the views are set
 * up.
 */
public abstract class BaseAdActivity extends BaseBindActivity {
    public InterstitialAd interstitialAd;
    public AdView adView;

    @Override
    public void initView() {
        loadAd();
    }

    public void loadAd() {
        loadBannerAd();
        loadFullscreenAd();
    }

    public void loadBannerAd() {
    }

    public void loadFullscreenAd() {
    }

    /**
     * Shows the interstitial only once it has loaded.
     */
    public void showInterstitial() {
        DateUtils.showInterstitial(interstitialAd);
    }
}
