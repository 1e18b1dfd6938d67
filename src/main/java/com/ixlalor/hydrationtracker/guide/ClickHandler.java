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
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type serves every click on EnterInfoActivity. The action value picks what happens:
 * 0 confirms, 1 opens the weight picker, 2 opens the wake time, 3 opens the sleep time. target
 * must be an EnterInfoActivity for every action.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int action;

    public final Object target;
    @Override
    public final void onClick(View it) {
        try {
            switch(this.action) {
                case 0:
                    RadioButton femaleButton = (RadioButton)((EnterInfoActivity)this.target).findCachedView(ViewIds.rb_female);
                    Intrinsics.checkNotNullExpressionValue(femaleButton, "rb_female");
                    // A checked female button gives 0, anything else gives 1.
                    int gender = femaleButton.isChecked() ^ true ? 1 : 0;
                    TextView weightView = (TextView)((EnterInfoActivity)this.target).findCachedView(ViewIds.tv_weight_value);
                    Intrinsics.checkNotNullExpressionValue(weightView, "tv_weight_value");
                    String weightText = weightView.getText().toString();
                    if (weightText == null) {
                        Intrinsics.checkNotNullParameter(weightText, "$this$replace");
                        throw null;
                    }

                    // strips the " kg" unit from the shown weight
                    List delimiters = Arrays.asList(new String[]{" kg"});
                    Intrinsics.checkNotNullExpressionValue(delimiters, "ArraysUtilJVM.asList(this)");
                    int count = 0;
                    // Splits the text on " kg" and joins the pieces with no separator. For
                    // example, "70 kg" becomes "70".
                    List parts = Arrays.asList(weightText.split((String) delimiters.get(0), -1));
                    if (parts == null) {
                        Intrinsics.checkNotNullParameter(parts, "$this$joinToString");
                        throw null;
                    }

                    StringBuilder buffer = new StringBuilder();
                    buffer.append((CharSequence) "");
                    Iterator iterator = parts.iterator();

                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        ++count;
                        if (count > 1) {
                            buffer.append((CharSequence) "");
                        }

                        buffer.append((CharSequence) element);
                    }

                    buffer.append((CharSequence) "");

                    String weightDigits = buffer.toString();
                    Intrinsics.checkNotNullExpressionValue(weightDigits, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
                    // Throws NumberFormatException when the remaining text is not a plain integer,
                    // including an empty field.
                    int weight = Integer.parseInt(weightDigits);
                    SimpleDateFormat timeFormat = new SimpleDateFormat(((EnterInfoActivity)this.target).getString(R.string.date_formate_hhmm));
                    TextView wakeTime = (TextView)((EnterInfoActivity)this.target).findCachedView(ViewIds.tv_value_wake);
                    Intrinsics.checkNotNullExpressionValue(wakeTime, "tv_value_wake");
                    // Throws ParseException when the text does not match the resource pattern.
                    // Fields the pattern lacks take the formatter defaults.
                    Date wakeTimeDate = timeFormat.parse(wakeTime.getText().toString());
                    timeFormat = new SimpleDateFormat(((EnterInfoActivity)this.target).getString(R.string.date_formate_hhmm));
                    TextView sleepTime = (TextView)((EnterInfoActivity)this.target).findCachedView(ViewIds.tv_value_sleep);
                    Intrinsics.checkNotNullExpressionValue(sleepTime, "tv_value_sleep");
                    Date sleepTimeDate = timeFormat.parse(sleepTime.getText().toString());
                    // An id of 0 makes ObjectBox assign a new id on put.
                    User user = new User(0L, Integer.valueOf(gender), Integer.valueOf(weight), wakeTimeDate, sleepTimeDate, Integer.valueOf(2000), 1, null);
                    Box<User> userBox = ((EnterInfoActivity)this.target).userBox;
                    if (userBox == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userBox");
                        throw null;
                    }

                    // Every parse happens before this first write, so invalid input stores nothing
                    // and the activity stays open.
                    userBox.put(user);
                    MMKV.a().b("APP_STARTED", true);
                    Intrinsics.checkNotNullExpressionValue(wakeTimeDate, "wakeUp");
                    Intrinsics.checkNotNullExpressionValue(sleepTimeDate, "sleep");
                    ((EnterInfoActivity)this.target).saveSchedules(wakeTimeDate, sleepTimeDate);
                    ((EnterInfoActivity) this.target).startActivity(new Intent(
                            ((EnterInfoActivity)this.target), CalculatingInfoActivity.class));
                    ((EnterInfoActivity)this.target).finish();
                    break;
                case 1:
                    EnterInfoActivity.getWeightPicker((EnterInfoActivity)this.target).show();
                    break;
                case 2:
                    EnterInfoActivity.getTimePickerView((EnterInfoActivity)this.target).show();
                    EnterInfoActivity.getTimePickerTitle((EnterInfoActivity)this.target).setText(((EnterInfoActivity)this.target).getString(R.string.wake));
                    break;
                case 3:
                    EnterInfoActivity.getTimePickerView((EnterInfoActivity)this.target).show();
                    EnterInfoActivity.getTimePickerTitle((EnterInfoActivity)this.target).setText(((EnterInfoActivity)this.target).getString(R.string.sleep));
                    break;
                // Any other action code throws a NullPointerException.
                default:
                    throw null;
            }
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so ParseException and the rest propagate
            // unchanged to the caller.
            throw sneakyThrow(throwable);
        }
    }

    public ClickHandler(final int action, final Object obj) {
        this.action = action;
        this.target = obj;
    }

    // rethrows checked exceptions such as ParseException unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
