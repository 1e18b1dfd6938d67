/*
 * Callback pair for the app moving between stopped and working states.
 */
package app.analytics.lifecycle.listener;

/**
 * Told when the app stops and when it is working again.
 */
public interface AppStateListener {
    void onStop();

    void onWorking();
}
