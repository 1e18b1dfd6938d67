package com.ixlalor.hydrationtracker;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.ixlalor.hydrationtracker.base.BaseActivity;
import com.ixlalor.hydrationtracker.guide.EnterInfoActivity;
import com.tencent.mmkv.MMKV;

public final class SplashActivity extends BaseActivity {
    /**
     * Only onFinish matters here. Ticks are ignored.
     */
    public final class SplashCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture The number of millis in the future from the call
         *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                       is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // A missing key reads as false, so a first run goes to the info entry screen and later
            // runs go straight to the main screen.
            boolean isAppStarted = MMKV.defaultMMKV().decodeBool("APP_STARTED", false);
            if (isAppStarted) {
                openMain();
            } else {
                openEnterInfo();
            }
            // Finished after routing so that pressing back on the next screen does not return to
            // the splash.
            SplashActivity.this.finish();
        }
    }

    /**
     * Cancelled when the splash is destroyed, so a splash left early opens nothing.
     */
    private SplashCountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timer started after this waits 2000 ms, ticking every 1000 ms, before routing.
        this.setContentView(R.layout.activity_splash);
        (timer = new SplashCountDownTimer(2000L, 1000L)).start();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    public final void openEnterInfo() {
        Intent intent = new Intent(this, EnterInfoActivity.class);
        this.startActivity(intent);
    }

    public final void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
    }

}
