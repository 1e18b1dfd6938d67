/*
 * Hosts the home screen: a tab strip bound to a ViewPager filled by MainPagerAdapter, a button
 * that opens the deep-breath screen, and a full-screen interstitial that loadAd prepares and back
 * press shows. initView also starts RemindDrinkingService and copies the launch intent's
 * auto_drink flag into MMKV, and onDestroy resets that stored flag to false. When a running
 * instance receives a new intent carrying the flag, it does not use MMKV: it selects the first tab
 * and posts an AutoDrinkEvent on EventBus. Every resume posts a ChartMarker event.
 */
package com.ixlalor.hydrationtracker;

import android.content.Intent;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import app.shared.lib.utils.DateUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.material.tabs.TabLayout;
import com.ixlalor.hydrationtracker.alarm.RemindDrinkingService;
import com.ixlalor.hydrationtracker.base.BaseAdActivity;
import com.ixlalor.hydrationtracker.deep_breath.DeepBreathActivity;
import com.ixlalor.hydrationtracker.main.AutoDrinkEvent;
import com.tencent.mmkv.MMKV;

import app.hydration.main.MainPagerAdapter;
import app.hydration.model.chart.ChartMarker;
import app.hydration.sound.FirebaseEventSender;
import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseAdActivity {
    /**
     * Public so that other code can reach the tabs; it is null until initView has run.
     */
    public TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        MainPagerAdapter pagerAdapter =
                new MainPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.container);
        // Keeps up to two pages on each side of the current one alive instead of destroying and
        // recreating them while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        // Tab titles and selection now follow the pager's adapter, so the tabs are indexed the
        // same way as the pages.
        tabLayout.setupWithViewPager(viewPager);
        ImageButton ibHomeDeepBreath = findViewById(R.id.ib_home_deep_breath);
        ibHomeDeepBreath.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, DeepBreathActivity.class);
            startActivity(intent);
        });

        // Started on every initView; started through startService while the activity is in the
        // foreground.
        startService(new Intent(this, RemindDrinkingService.class));
        boolean isFromNotification = getIntent().getBooleanExtra("auto_drink", false);
        // The flag is persisted under key auto_drink for this activity's lifetime. It is false for
        // a normal launch and true when a reminder opened the app with auto_drink set.
        MMKV.defaultMMKV().putBoolean("auto_drink", isFromNotification);
    }

    @Override
    public void loadAd(){
        FirebaseEventSender.logAdRequest("home", getString(R.string.ad_back_app), "fullscreen");
        // The returned ad is stored in the inherited interstitialAd field, which showInterstitial
        // presumably uses on back press.
        interstitialAd = DateUtils.loadInterstitial(this, "ca-app-pub-0000000000000000/0000000000", new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseEventSender.logAdClick("home",getString(R.string.ad_back_app), "fullscreen");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                FirebaseEventSender.logAdAppear("home",getString(R.string.ad_back_app), "fullscreen");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                FirebaseEventSender.logAdShow("home",getString(R.string.ad_back_app), "fullscreen");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Reset before super.onDestroy so the stored flag does not outlive this instance.
        MMKV.defaultMMKV().putBoolean("auto_drink", false);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reached when a SINGLE_TOP start, such as the one from NotificationButtonListener, finds
        // this activity on top instead of creating a new one.
        boolean isComeFromNotification = intent.getBooleanExtra("auto_drink", false);
        if (isComeFromNotification) {
            try {
                // getTabAt returns null for a missing index; any exception from that is swallowed
                // so the event below is still posted.
                tabLayout.getTabAt(0).select();
            } catch (Exception ignore) {
            }
            EventBus.getDefault().post(new AutoDrinkEvent(true));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new ChartMarker());
    }

    @Override
    public void onBackPressed() {
        // The ad is shown first, then normal back handling continues through the dispatcher.
        showInterstitial();
        getOnBackPressedDispatcher().onBackPressed();
    }

}
