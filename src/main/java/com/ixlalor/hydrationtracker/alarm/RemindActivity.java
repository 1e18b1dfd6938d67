/*
 * Drink-reminder dialog that AlarmClockBroadcast opens while the screen is on. It stretches its
 * window to full size and publishes itself in RemindDrinkingService.remindActivity until onDestroy
 * clears that field. Both buttons cancel notification 666. "Not now" shows the interstitial
 * prepared by loadAd before closing. "Drink" closes and opens MainActivity with auto_drink.
 * RemindActivity_ViewBinding connects the buttons to the click methods.
 */
package com.ixlalor.hydrationtracker.alarm;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;

import app.hydration.sound.FirebaseEventSender;
import app.shared.lib.utils.DateUtils;

import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.ixlalor.hydrationtracker.MainActivity;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.base.BaseAdActivity;
import com.ixlalor.hydrationtracker.utils.NotificationsUtil;

public class RemindActivity extends BaseAdActivity {

    public static final String TAG = RemindActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_top;
    }

    @Override
    public void initView() {
        super.initView();
        Window window = this.getWindow();
        // Overrides whatever size the window's theme gives, so the dialog fills the screen in both
        // directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Static reference through which the service can reach the open dialog; it stays set until
        // onDestroy.
        RemindDrinkingService.remindActivity = this;
    }

    @OnClick(R.id.btn_drink_not_now)
    public void clickNotNow(){
        // The ad is shown before finish, so it appears as the dialog closes.
        showInterstitial();
        finish();
        NotificationsUtil notificationsUtil = new NotificationsUtil(this);
        notificationsUtil.cancelNotification(666);
        FirebaseEventSender.logEvent("l_noti_click_notnow");
    }

    @OnClick(R.id.btn_drink_water)
    public void clickDrink() {
        finish();
        NotificationsUtil notificationsUtil = new NotificationsUtil(this);
        notificationsUtil.cancelNotification(666);
        FirebaseEventSender.logAppStart("notification_small");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("auto_drink", true);
        // SINGLE_TOP routes the extra to onNewIntent when MainActivity is on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        FirebaseEventSender.logEvent("l_noti_click_drink");
    }

    @Override
    public void loadAd() {
        FirebaseEventSender.logAdRequest(TAG, getString(R.string.ad_home_drink), "fullscreen");
        // The result replaces the inherited interstitialAd that clickNotNow shows.
        interstitialAd = DateUtils.loadInterstitial(this, "ca-app-pub-0000000000000000/0000000000", new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseEventSender.logAdClick(TAG,getString(R.string.ad_home_drink), "fullscreen");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                FirebaseEventSender.logAdAppear(TAG,getString(R.string.ad_home_drink), "fullscreen");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                FirebaseEventSender.logAdShow(TAG,getString(R.string.ad_home_drink), "fullscreen");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the service does not keep a destroyed activity.
        RemindDrinkingService.remindActivity = null;
    }

}
