/*
 * Counts down for the deep-breath activity: each tick writes the remaining whole seconds to the
 * countdown text, and on finish it shows the lead layout and then calls onCountDownFinished.
 */
package app.hydration.breath;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.hydration.ViewIds;

import com.ixlalor.hydrationtracker.deep_breath.DeepBreathActivity;

//倒计时
public final class DeepBreathTimer extends CountDownTimer {
    public final DeepBreathActivity activity;

    @Override
    public void onTick(long millisUntilFinished) {
        TextView v = (TextView)(activity.findCachedView(ViewIds.tv_count_down));
        // Adding 500 ms rounds to the nearest second, so 2499 ms shows 2 and 2500 ms shows 3.
        v.setText(String.valueOf((millisUntilFinished + 500L) / 1000L));
    }

    @Override
    public void onFinish() {
        View v = (activity.findCachedView(ViewIds.layout_deep_breath_lead));
        v.setVisibility(View.VISIBLE);
        this.activity.onCountDownFinished();
    }


    public DeepBreathTimer(DeepBreathActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
