/*
 * Posts the start of MainActivity on a main-looper handler 2000 ms after onCreate, and onDestroy
 * removes that callback. finish() after startActivity takes this screen off the back stack, so
 * pressing Back in the main screen does not return here.
 */
package com.ixlalor.hydrationtracker.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixlalor.hydrationtracker.MainActivity;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.base.BaseActivity;

/**
 * Shown for two seconds between the saved profile and the main screen, which it then opens unless
 * it was left first.
 */
public final class CalculatingInfoActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculating_info);
        handler.postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 2000L);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
