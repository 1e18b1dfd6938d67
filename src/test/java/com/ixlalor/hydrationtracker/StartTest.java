/*
 * Checks the app's launch routing through Screens. A fresh start leads to the profile screen, and
 * confirming it passes through the calculating screen to MainActivity. A later start goes straight
 * to MainActivity with its three tabs.
 */
package com.ixlalor.hydrationtracker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixlalor.hydrationtracker.guide.CalculatingInfoActivity;
import com.ixlalor.hydrationtracker.guide.EnterInfoActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshStartEntersTheProfileAndLaterStartsOpenTheTabs() {
        Activity enterInfo = Screens.start();
        assertEquals(EnterInfoActivity.class, enterInfo.getClass());

        enterInfo.findViewById(R.id.btn_confirm).performClick();
        // The calculating screen opens at once on confirm; MainActivity follows after its two
        // second wait.
        assertEquals(CalculatingInfoActivity.class, Screens.follow(Duration.ZERO).getClass());
        assertEquals(MainActivity.class, Screens.follow(Duration.ofSeconds(2)).getClass());

        MainActivity main = (MainActivity) Screens.start();
        // Tab 1 is the second tab, labelled History.
        assertEquals(3, main.tabLayout.getTabCount());
        assertEquals("History", main.tabLayout.getTabAt(1).getText().toString());
    }
}
