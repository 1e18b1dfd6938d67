/*
 * Shows a completion message screen with a banner ad in its layout and an interstitial when the
 * user taps the got-it button. initView picks the message from the launching intent. loadBannerAd
 * and loadFullscreenAd fill the inherited adView and interstitialAd fields, and log each ad
 * request, load, open and click to Firebase under this class name. Back presses are ignored, so
 * the user leaves through the got-it button.
 */
package com.ixlalor.hydrationtracker.home;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.hydration.sound.FirebaseEventSender;
import app.shared.lib.utils.DateUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.base.BaseAdActivity;

public class DrinkedActivity extends BaseAdActivity {

    /**
     * Class simple name, passed as the screen label to every analytics call below.
     */
    public static final String TAG = DrinkedActivity.class.getSimpleName();

    @BindView(R.id.tv_tips)
    public TextView mCompleteTips;
    @BindView(R.id.layout_drinked)
    public LinearLayout layout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_drinked;
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra yields null, and the null check sends that case to the drink tip. The
        // match ignores case, so "deep_breath" also selects the deep-breath text.
        String fromWhichModule = getIntent().getStringExtra("FROM_WHERE");
        if(fromWhichModule !=null&& fromWhichModule.equalsIgnoreCase("DEEP_BREATH"))
            mCompleteTips.setText(getString(R.string.deep_breath_well_done));
        else
            mCompleteTips.setText(getString(R.string.drinked_tip));
    }


    @OnClick(R.id.button_got_it)
    public void clickGotIt() {
        // The interstitial is requested while the activity is still alive, before finish() tears
        // it down.
        showInterstitial();
        finish();
    }

    /**
     * super is not called, so pressing back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        //disable the back button
    }

    @Override
    public void loadBannerAd() {
        FirebaseEventSender.logAdRequest(TAG, getString(R.string.ad_popup_banner), "banner");
        // A 300 by 250 dp banner. The returned view is stored in the inherited adView field and
        // then added to layout, which must already be bound at this point.
        adView = DateUtils.createBannerAd(this, new AdSize(300, 250), "ca-app-pub-3940256099942544/6300978111", new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseEventSender.logAdClick(TAG, getString(R.string.ad_popup_banner), "banner");

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                FirebaseEventSender.logAdAppear(TAG, getString(R.string.ad_popup_banner), "banner");
            }



            @Override
            public void onAdOpened() {
                super.onAdOpened();

                FirebaseEventSender.logAdShow(TAG, getString(R.string.ad_popup_banner), "banner");
            }
        });

        layout.addView(adView);
    }

    @Override
    public void loadFullscreenAd() {
        FirebaseEventSender.logAdRequest(TAG, getString(R.string.ad_home_drink), "fullscreen");
        // Same listener pattern as the banner, but logged under the ad_home_drink placement with
        // the format "fullscreen", and the result kept in interstitialAd.
        interstitialAd = DateUtils.loadInterstitial(this, "ca-app-pub-3940256099942544/8691691433", new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseEventSender.logAdClick(TAG, getString(R.string.ad_home_drink), "fullscreen");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                FirebaseEventSender.logAdAppear(TAG, getString(R.string.ad_home_drink), "fullscreen");
            }


            @Override
            public void onAdOpened() {
                super.onAdOpened();

                FirebaseEventSender.logAdShow(TAG, getString(R.string.ad_home_drink), "fullscreen");
            }
        });


    }
}
