/*
 * Shows a closing screen with a banner ad and two buttons, and each button shows the interstitial
 * and closes the screen. The "no" button also turns the further-reminder setting off. It writes
 * false to the default MMKV store under further_reminder and posts a ReminderToggle(false) event
 * on the default EventBus. Ad loading logs request, load, open and click events to Firebase under
 * the daily-done banner and over-button placements. Back presses are ignored.
 */
package com.ixlalor.hydrationtracker.home;

import android.widget.LinearLayout;

import app.hydration.settings.prefs.ReminderToggle;
import app.hydration.sound.FirebaseEventSender;
import app.shared.lib.utils.DateUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.base.BaseAdActivity;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

public class DrinkedDoneActivity extends BaseAdActivity {

    @BindView(R.id.layout_drinked_done)
    public LinearLayout layout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_drinked_done;
    }

    /**
     * super is not called, so back does nothing and one of the two buttons must be used.
     */
    @Override
    public void onBackPressed() {
        //disable the back button
    }

    /**
     * Only delegates to the base class, because this screen sets no text of its own.
     */
    @Override
    public void initView() {
        super.initView();
    }

    @OnClick(R.id.button_reminder)
    public void clickReminder() {
        // Leaves the reminder setting untouched, unlike clickNo.
        showInterstitial();
        finish();

    }

    @OnClick(R.id.button_no)
    public void clickNo() {
        // The flag is stored before the event is posted, so a subscriber that reads
        // further_reminder already finds false.
        MMKV.defaultMMKV().putBoolean("further_reminder", false);
        EventBus.getDefault().post(new ReminderToggle(false));

        showInterstitial();
        finish();
    }


    @Override
    public void loadBannerAd() {
        FirebaseEventSender.logAdRequest(DrinkedDoneActivity.class.getSimpleName(), getString(R.string.ad_daily_done_banner), "banner");
        // A 300 by 250 dp banner, stored in adView and appended to the bound layout.
        adView = DateUtils.createBannerAd(this, new AdSize(300, 250), "ca-app-pub-3940256099942544/6300978111", new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseEventSender.logAdClick(DrinkedDoneActivity.class.getSimpleName(), getString(R.string.ad_daily_done_banner), "banner");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                FirebaseEventSender.logAdAppear(DrinkedDoneActivity.class.getSimpleName(), getString(R.string.ad_daily_done_banner), "banner");
            }  @Override
            public void onAdOpened() {
                super.onAdOpened();

                FirebaseEventSender.logAdShow(DrinkedDoneActivity.class.getSimpleName(), getString(R.string.ad_daily_done_banner), "banner");
            }
        });

        layout.addView(adView);
    }

    @Override
    public void loadFullscreenAd() {
        FirebaseEventSender.logAdRequest(DrinkedDoneActivity.class.getSimpleName(), getString(R.string.ad_over_button), "fullscreen");
        // The interstitial result is kept in interstitialAd. Logging uses the ad_over_button
        // placement with the format "fullscreen".
        interstitialAd = DateUtils.loadInterstitial(this, "ca-app-pub-3940256099942544/8691691433", new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseEventSender.logAdClick(DrinkedDoneActivity.class.getSimpleName(), getString(R.string.ad_over_button), "fullscreen");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                FirebaseEventSender.logAdAppear(DrinkedDoneActivity.class.getSimpleName(), getString(R.string.ad_over_button), "fullscreen");
            }


            @Override
            public void onAdOpened() {
                super.onAdOpened();

                FirebaseEventSender.logAdShow(DrinkedDoneActivity.class.getSimpleName(), getString(R.string.ad_over_button), "fullscreen");

            }
        });


    }
}
