/*
 * Captures the wake, sleep and goal text views and the sound, vibrate and reminder icons at
 * construction. On each click it hands them to the fragment's updateReminderModeViews, with the
 * clicked view as the last argument.
 */
package app.hydration.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.hydrationtracker.settings.SettingsFragment;

public final class SettingsClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;
    private final TextView wakeView;
    private final TextView sleepView;
    private final TextView goalView;
    private final ImageView soundIcon;
    private final ImageView vibrateIcon;
    private final ImageView reminderIcon;

    public SettingsClickListener(SettingsFragment fragment, TextView wakeView, TextView sleepView, TextView goalView, ImageView soundIcon, ImageView vibrateIcon, ImageView reminderIcon) {
        this.fragment = fragment;
        this.wakeView = wakeView;
        this.sleepView = sleepView;
        this.goalView = goalView;
        this.soundIcon = soundIcon;
        this.vibrateIcon = vibrateIcon;
        this.reminderIcon = reminderIcon;


    }

    public final void onClick(View view) {
        // The listener keeps no state between clicks, so every click sends the same captured
        // views, in the order given to the constructor.
        this.fragment.updateReminderModeViews(this.wakeView, this.sleepView, this.goalView, this.soundIcon, this.vibrateIcon, this.reminderIcon, view);
    }
}
