/*
 * Starts a DeepBreathTimer with a 3000 ms span and a 1000 ms step. onCountDownFinished then posts
 * the tip screen on handler after BREATHING_MILLIS, and onDestroy cancels the timer and clears
 * handler, so leaving early stops both.
 */
package com.ixlalor.hydrationtracker.deep_breath;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import app.hydration.breath.DeepBreathTimer;

import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.base.BaseActivity;
import com.ixlalor.hydrationtracker.home.DrinkedActivity;

/**
 * The deep breath exercise: a three second count, then the breathing lead, then the well-done tip.
 */
public class DeepBreathActivity extends BaseActivity {
    /**
     * How long the breathing lead stays before the exercise ends.
     */
    public static final long BREATHING_MILLIS = 10000L;
    public final SparseArray<View> viewCache = new SparseArray<>();
    public DeepBreathTimer timer;
    /**
     * The handler is bound to the main looper, so the delayed step runs on the UI thread, where
     * starting an activity and finishing this one is allowed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_breath);
        timer = new DeepBreathTimer(this, 3000L, 1000L);
        timer.start();
    }

    /**
     * An exercise that was left opens no tip screen.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        // Passing null removes every pending callback, including the delayed start of the tip
        // screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Looks a view up by id once and reuses it.
     */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        // A missing id caches null too, and get then returns null again, so that id is looked up
        // anew on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * The count has ended and the lead shows; once the breathing time is over the tip screen
     * opens with the deep breath text and this screen closes.
     */
    public void onCountDownFinished() {
        handler.postDelayed(() -> {
            Intent intent = new Intent(this, DrinkedActivity.class);
            intent.putExtra("FROM_WHERE", "DEEP_BREATH");
            startActivity(intent);
            finish();
        }, BREATHING_MILLIS);
    }
}
