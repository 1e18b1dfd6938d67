/*
 * Logs the app-state callbacks onStop and onWorking at debug level under the DrinkApplication tag;
 * the application passed to the constructor is not kept.
 */
package app.hydration;

import android.util.Log;

import app.analytics.lifecycle.listener.AppStateListener;

import com.ixlalor.hydrationtracker.DrinkApplication;

public class AppLifecycleLogger implements AppStateListener {
    private static final String TAG = "DrinkApplication";

    public AppLifecycleLogger(DrinkApplication app) {
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onWorking() {
        Log.d(TAG, "onWorking");
    }
}
