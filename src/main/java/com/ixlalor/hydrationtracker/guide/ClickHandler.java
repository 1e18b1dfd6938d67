/*
 * Handles clicks on the info-entry screen, choosing a branch by a fixed action code. Code 0 reads
 * gender, weight, wake time and sleep time from the target activity's views, stores a new User,
 * sets a started flag in the default MMKV store, saves reminder schedules and moves on to
 * CalculatingInfoActivity. Codes 1 to 3 open the weight picker or the shared time picker. Every
 * view, box and picker comes from the EnterInfoActivity passed in, so its onCreate must have built
 * them before any click. Any failure is rethrown unchanged from onClick.
 */
package com.ixlalor.hydrationtracker.guide;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.hydration.ViewIds;

import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.dao.User;
import com.tencent.mmkv.MMKV;


import io.objectbox.Box;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick; EnterInfoActivity wires 0 to the confirm button, 1 to the
     * weight label, 2 to the wake label and 3 to the sleep label.
     */
    public final int action;

    public final EnterInfoActivity target;
    @Override
    public final void onClick(View it) {
        try {
            switch(this.action) {
                case 0:
                    RadioButton femaleButton = (RadioButton)this.target.findCachedView(ViewIds.rb_female);
                    // Female checked gives 0; anything else, including neither button checked,
                    // gives 1.
                    int gender = femaleButton.isChecked() ? 0 : 1;
                    TextView weightView = (TextView)this.target.findCachedView(ViewIds.tv_weight_value);
                    String weightText = weightView.getText().toString();
                    // strips the " kg" unit from the shown weight: "70 kg" becomes "70"
                    String weightDigits = String.join("", weightText.split(" kg", -1));
                    // Throws NumberFormatException if anything but an integer remains, for example
                    // "70.5" left from "70.5 kg".
                    int weight = Integer.parseInt(weightDigits);
                    SimpleDateFormat timeFormat = new SimpleDateFormat(this.target.getString(R.string.date_formate_hhmm));
                    TextView wakeTime = (TextView)this.target.findCachedView(ViewIds.tv_value_wake);
                    // Throws ParseException when the label does not match the pattern; the catch
                    // below passes it on.
                    Date wakeTimeDate = timeFormat.parse(wakeTime.getText().toString());
                    timeFormat = new SimpleDateFormat(this.target.getString(R.string.date_formate_hhmm));
                    TextView sleepTime = (TextView)this.target.findCachedView(ViewIds.tv_value_sleep);
                    Date sleepTimeDate = timeFormat.parse(sleepTime.getText().toString());
                    // Id 0 makes ObjectBox treat the entity as new and assign an id on put.
                    User user = new User(0L, gender, weight, wakeTimeDate, sleepTimeDate, 2000);
                    Box<User> userBox = this.target.userBox;
                    if (userBox == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userBox");
                        throw null;
                    }

                    userBox.put(user);
                    MMKV.defaultMMKV().encode("APP_STARTED", true);
                    this.target.saveSchedules(wakeTimeDate, sleepTimeDate);
                    this.target.startActivity(new Intent(
                            this.target, CalculatingInfoActivity.class));
                    // Finishing drops the entry screen, so Back from the next screen does not
                    // reopen it.
                    this.target.finish();
                    break;
                case 1:
                    EnterInfoActivity.getWeightPicker(this.target).show();
                    break;
                case 2:
                    EnterInfoActivity.getTimePickerView(this.target).show();
                    // Wake and sleep open the same picker instance; only the title is switched to
                    // the matching label after showing it.
                    EnterInfoActivity.getTimePickerTitle(this.target).setText(this.target.getString(R.string.wake));
                    break;
                case 3:
                    EnterInfoActivity.getTimePickerView(this.target).show();
                    EnterInfoActivity.getTimePickerTitle(this.target).setText(this.target.getString(R.string.sleep));
                    break;
                default:
                    throw null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public ClickHandler(final int action, final EnterInfoActivity target) {
        this.action = action;
        this.target = target;
    }

    // rethrows checked exceptions such as ParseException unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the throwable leaves as its own type; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
