/*
 * Test helper that walks through the app's screens. It runs the main looper for a given time, then
 * takes the next activity the app asked to start and builds it through setup, so each call
 * advances exactly one screen. Calls must follow the order in which the app starts activities,
 * because each follow consumes the oldest started intent.
 */
package com.ixlalor.hydrationtracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as its launcher and its own timers do: opens the activities the app starts.
 */
public final class Screens {

    /**
     * Launches SplashActivity, lets its two second timer run, and opens the screen it routes to.
     */
    public static Activity start() {
        // Drops intents left from earlier steps, so the next follow sees only what SplashActivity
        // starts.
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class).setup();
        return follow(Duration.ofSeconds(2));
    }

    /**
     * Starts the app fresh, confirms the profile screen's defaults (female, 60 kg, wake-up 07:00,
     * sleep 22:00) and follows the app to its main screen.
     */
    public static MainActivity startWithProfile() {
        // Confirm starts the calculating screen at once; that screen's two second wait then leads
        // to MainActivity.
        start().findViewById(R.id.btn_confirm).performClick();
        follow(Duration.ZERO);
        return (MainActivity) follow(Duration.ofSeconds(2));
    }

    /**
     * Runs the main looper for the given time, then opens the activity the app started first.
     */
    public static Activity follow(Duration duration) {
        idle(duration);
        // getNextStartedActivity removes the intent it returns, so repeated calls walk the started
        // activities in order.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the app's main looper, with its timers and animations, for the given time.
     */
    public static void idle(Duration duration) {
        // idleFor advances the looper clock, so delayed posts due within the duration run.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
