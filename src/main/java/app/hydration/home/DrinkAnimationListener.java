/*
 * When the drink animation ends, opens the done page if the day's intake has reached the goal and
 * further_reminder is set, otherwise the drinked page; start, cancel and repeat do nothing.
 */
package app.hydration.home;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;

import com.ixlalor.hydrationtracker.home.DrinkedActivity;
import com.ixlalor.hydrationtracker.home.DrinkedDoneActivity;
import com.ixlalor.hydrationtracker.home.HomeFragment;
import com.tencent.mmkv.MMKV;

public class DrinkAnimationListener implements Animator.AnimatorListener {
    public final HomeFragment fragment;

    public DrinkAnimationListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When fragment.getContext() gives null, no activity is started.
        Context context = fragment.getContext();
        if (context != null) {
            Intent intent;
            // Both checks must pass, and further_reminder counts as true when unset: with 2000
            // drunk of a 2000 goal but the flag stored false, the drinked page opens instead of
            // the done page.
            if (fragment.drinkedVolume >= fragment.dailyGoal && MMKV.defaultMMKV().getBoolean("further_reminder", true)) {
                //跳转到完成页
                intent = new Intent(context, DrinkedDoneActivity.class);
            } else {
                //只跳转到提示页
                intent = new Intent(context, DrinkedActivity.class);
            }
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
