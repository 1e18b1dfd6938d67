/*
 * Adds the light-status-bar flag to whatever system UI flags the window already has, so flags set
 * earlier stay in place.
 */
package com.ixlalor.hydrationtracker.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's screens.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Dark status bar icons over the light screens.
     */
    public void setStatusBarDarkMode() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
