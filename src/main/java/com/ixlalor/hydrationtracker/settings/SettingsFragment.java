/*
 * initView finds the six setting views, gives them one SettingsClickListener, fills in the profile
 * texts when a User exists and marks the stored reminder mode. updateReminderModeViews handles a
 * clicked view. A new wake or sleep time is saved, the drink Schedules are rebuilt and the service
 * is started again. A new goal is saved, and each change is posted on EventBus as a DateSetting or
 * an IntSetting. The mode lives in MMKV under reminder_mode.
 */
package com.ixlalor.hydrationtracker.settings;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.hydration.BoxStoreHolder;
import app.hydration.settings.SettingsClickListener;
import app.hydration.settings.prefs.DateSetting;
import app.hydration.settings.prefs.IntSetting;
import app.shared.lib.utils.DateUtils;

import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.about.AgreementActivity;
import com.ixlalor.hydrationtracker.alarm.RemindDrinkingService;
import com.ixlalor.hydrationtracker.base.BaseAdFragment;
import com.ixlalor.hydrationtracker.dao.User;
import com.ixlalor.hydrationtracker.guide.EnterInfoActivity;
import com.ixlalor.hydrationtracker.settings.reminder_schedule.Schedule;
import com.tencent.mmkv.MMKV;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings tab: the wake-up and sleep times and the daily goal of the saved profile, the reminder
 * mode (3 sound or vibration by the ringer, 2 vibrate, 1 the reminder alone), and the privacy and
 * terms pages.
 */
public class SettingsFragment extends BaseAdFragment {
    public User user;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings;
    }

    @Override
    public void initView(View root) {
        TextView wakeView = root.findViewById(R.id.tv_wake_value);
        TextView sleepView = root.findViewById(R.id.tv_sleep_value);
        TextView goalView = root.findViewById(R.id.tv_goal_value);
        ImageView soundIcon = root.findViewById(R.id.iv_mode_sound);
        ImageView vibrateIcon = root.findViewById(R.id.iv_mode_vibrate);
        ImageView reminderIcon = root.findViewById(R.id.iv_mode_reminder);
        SettingsClickListener listener = new SettingsClickListener(this, wakeView, sleepView, goalView, soundIcon, vibrateIcon, reminderIcon);
        for (View view : new View[]{wakeView, sleepView, goalView, soundIcon, vibrateIcon, reminderIcon}) {
            view.setOnClickListener(listener);
        }
        // Type 0 opens the privacy page and type 1 the terms, passed as agreement_type.
        root.findViewById(R.id.tv_privacy).setOnClickListener(view -> openAgreement(0));
        root.findViewById(R.id.tv_terms).setOnClickListener(view -> openAgreement(1));
        user = DateUtils.getUser();
        // without a profile Home sends the app back to the splash screen
        if (user != null) {
            showProfile(wakeView, sleepView, goalView);
        }
        // A null clicked skips every dialog and only reads the stored mode to mark the chosen
        // icon, which is how the screen first shows it.
        updateReminderModeViews(wakeView, sleepView, goalView, soundIcon, vibrateIcon, reminderIcon, null);
    }

    public final void showProfile(TextView wakeView, TextView sleepView, TextView goalView) {
        // user must be non-null here; each line is a label, two spaces and a value, so a goal of
        // 2000 shows the goal label, two spaces, 2000 and then the ml text.
        wakeView.setText(getString(R.string.wake) + "  " + DateUtils.formatTime(user.getWakeUp()));
        sleepView.setText(getString(R.string.sleep) + "  " + DateUtils.formatTime(user.getSleep()));
        goalView.setText(getString(R.string.goal) + "  " + user.getRecommendWater() + getString(R.string.ml));
    }

    /**
     * Handles a click on any of the six views: a time field opens a time dialog, the goal field a
     * number dialog, and a mode icon stores its mode. The icon of the stored mode shows as chosen.
     */
    public void updateReminderModeViews(TextView wakeView, TextView sleepView, TextView goalView, ImageView soundIcon,
            ImageView vibrateIcon, ImageView reminderIcon, View clicked) {
        if (clicked == wakeView || clicked == sleepView) {
            boolean wake = clicked == wakeView;
            // old gives the dialog its starting hour and minute, and it is the date that dateAt
            // builds the picked time on.
            Date old = wake ? user.getWakeUp() : user.getSleep();
            new TimePickerDialog(getContext(), (picker, hour, minute) -> {
                Date date = DateUtils.dateAt(old, hour, minute);
                if (wake) {
                    user.setWakeUp(date);
                } else {
                    user.setSleep(date);
                }
                saveUser();
                // the drink reminders follow the new day
                BoxStoreHolder.boxStore.boxFor(Schedule.class).removeAll();
                EnterInfoActivity.saveSchedules(user.getWakeUp(), user.getSleep());
                getContext().startService(new Intent(getContext(), RemindDrinkingService.class));
                showProfile(wakeView, sleepView, goalView);
                EventBus.getDefault().post(new DateSetting(date));
            }, DateUtils.getHour(old.getTime()), DateUtils.getMinute(old.getTime()), true).show();
        } else if (clicked == goalView) {
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_water_volume_add, null);
            EditText editText = dialogView.findViewById(R.id.edit_volume);
            DateUtils.showDialog(getContext(), getString(R.string.goal), dialogView, "", (dialog, which) -> {
                String goal = editText.getText().toString();
                // An empty field changes nothing; otherwise the typed text becomes the goal as a
                // whole number.
                if (!TextUtils.isEmpty(goal)) {
                    user.setRecommendWater(Integer.parseInt(goal));
                    saveUser();
                    showProfile(wakeView, sleepView, goalView);
                    EventBus.getDefault().post(new IntSetting(user.getRecommendWater()));
                }
            }, "", null);
        } else {
            if (clicked != null) {
                // Sound stores 3, vibrate stores 2, and any other clicked view, here the reminder
                // icon, stores 1.
                MMKV.defaultMMKV().putInt("reminder_mode", clicked == soundIcon ? 3 : clicked == vibrateIcon ? 2 : 1);
            }
            // With nothing stored the mode is 3, so the sound icon shows as chosen on first use.
            int mode = MMKV.defaultMMKV().getInt("reminder_mode", 3);
            soundIcon.setSelected(mode == 3);
            vibrateIcon.setSelected(mode == 2);
            reminderIcon.setSelected(mode == 1);
        }
    }

    public final void saveUser() {
        // An ObjectBox put inserts the User when its id is 0 and otherwise updates the stored row
        // with that id.
        BoxStoreHolder.boxStore.boxFor(User.class).put(user);
    }

    public final void openAgreement(int type) {
        Intent intent = new Intent(getContext(), AgreementActivity.class);
        intent.putExtra("agreement_type", type);
        startActivity(intent);
    }
}
