/*
 * Robolectric tests for the deep-breath exercise. One test goes from the home button through the
 * countdown and the guidance layout to the closing tip page. The other checks that leaving the
 * screen starts nothing, while a recreated screen still opens the tip exactly once. Time only
 * moves when the test calls Screens.idle or Screens.follow. The expected values therefore depend
 * on how long each step waits: a count that starts at 3 and drops by one each second.
 */
package com.ixlalor.hydrationtracker.deep_breath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixlalor.hydrationtracker.MainActivity;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.Screens;
import com.ixlalor.hydrationtracker.home.DrinkedActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeepBreathTest {

    @Test
    public void exerciseCountsDownLeadsAndEndsOnTheTip() {
        MainActivity main = Screens.startWithProfile();
        main.findViewById(R.id.ib_home_deep_breath).performClick();
        // Duration.ZERO is enough because the click itself starts the exercise. The result is
        // cast, so if any other screen opened, the test would stop here with a ClassCastException.
        DeepBreathActivity breath = (DeepBreathActivity) Screens.follow(Duration.ZERO);
        TextView count = breath.findViewById(R.id.tv_count_down);
        assertEquals("3", count.getText().toString());
        // Two idle seconds take the count from 3 to 1, and the lead layout is still GONE at that
        // point. The next second is what makes it VISIBLE.
        Screens.idle(Duration.ofSeconds(2));
        assertEquals("1", count.getText().toString());
        assertEquals(View.GONE, breath.findViewById(R.id.layout_deep_breath_lead).getVisibility());
        Screens.idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, breath.findViewById(R.id.layout_deep_breath_lead).getVisibility());
        assertFalse(breath.isFinishing());

        // Waiting BREATHING_MILLIS after the lead appears ends the exercise. The breath screen is
        // finishing, and the tip page shows the well-done text rather than the ordinary drink tip.
        DrinkedActivity tip = (DrinkedActivity) Screens.follow(Duration.ofMillis(DeepBreathActivity.BREATHING_MILLIS));
        assertTrue(breath.isFinishing());
        assertEquals(tip.getString(R.string.deep_breath_well_done), tip.mCompleteTips.getText().toString());
    }

    @Test
    public void leftOrRecreatedExerciseOpensTheTipOnlyOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DeepBreathActivity.class);
        // A screen that is backed out of and destroyed after one second must start nothing, even
        // after 15 more idle seconds.
        ActivityController<DeepBreathActivity> left = Robolectric.buildActivity(DeepBreathActivity.class, intent).setup();
        Screens.idle(Duration.ofSeconds(1));
        left.get().onBackPressed();
        left.pause().stop().destroy();
        Screens.idle(Duration.ofSeconds(15));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The same intent again, but the screen is recreated mid-exercise instead of being left.
        // Exactly one DrinkedActivity must be started: the second getNextStartedActivity returning
        // null shows that the old and new instances did not both open a tip.
        ActivityController<DeepBreathActivity> turned = Robolectric.buildActivity(DeepBreathActivity.class, intent).setup();
        Screens.idle(Duration.ofSeconds(1));
        turned.recreate();
        Screens.idle(Duration.ofSeconds(15));
        assertEquals(DrinkedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
