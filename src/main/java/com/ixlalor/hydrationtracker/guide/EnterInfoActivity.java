/*
 * Collects gender, weight, wake time and sleep time for a new user on one screen. onCreate opens
 * the User box from the shared BoxStore. It builds a single-wheel weight picker over the values 1
 * to 400 and an hour-and-minute time picker. It then attaches ClickHandler instances with codes 0
 * to 3 to the confirm button and the three value labels. Views are reached through findCachedView,
 * which keeps them by id. On confirm, ClickHandler stores the user and calls saveSchedules, which
 * writes one Schedule per hour between the wake and sleep hours.
 */
package com.ixlalor.hydrationtracker.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.hydration.BoxStoreHolder;
import app.hydration.ViewIds;
import app.guide.click.CancelFirstBinder;
import app.guide.click.EnterInfoBinder;
import app.guide.click.EnterInfoCallback;
import app.guide.click.EnterInfoTimeListener;

import app.shared.lib.utils.DateUtils;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.FirstWheelListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.SecondWheelListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.view.WheelOptions;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.base.BaseActivity;
import com.ixlalor.hydrationtracker.dao.User;
import com.ixlalor.hydrationtracker.settings.reminder_schedule.Schedule;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class manages the input of user information to be stored in the application.
 * Retrieving the information is triggered on click of the confirm button,
 * which will bring the user to the calculating info activity.
 */
public final class EnterInfoActivity extends BaseActivity {
    /**
     * Id-to-view map filled lazily by findCachedView; it stays null until the first lookup.
     */
    public HashMap viewCache;
    public OptionsPickerView<Integer> weightPicker;
    public TimePickerView timePickerView;
    public TextView timePickerTitle;
    /**
     * Wheel data for the weight picker; the same list object is handed to the wheel while still
     * empty and filled afterwards, so index i holds weight i+1.
     */
    public final ArrayList<Integer> weightValues = new ArrayList<>();
    public Box<User> userBox;
    /**
     * Builds schedules at the wake minute for each hour after the wake hour up to the sleep hour,
     * stepping the last hour back when the sleep minute is not past the wake minute. Example: wake
     * 07:30 and sleep 22:15 give 15 <= 30, so the last hour is 21 and fourteen schedules are
     * stored, for hours 8 to 21 with minute 30.
     */
    public static void saveSchedules(final Date wakeUp, final Date sleep) {
        int dayWakeUp = DateUtils.getHour(wakeUp.getTime());
        int minWakeUp = DateUtils.getMinute(wakeUp.getTime());
        int dayOfSleep = DateUtils.getHour(sleep.getTime());
        int minSleep = DateUtils.getMinute(sleep.getTime());
        // Equal minutes also step back, so wake 07:00 and sleep 22:00 stop at hour 21.
        if (minSleep <= minWakeUp) {
            --dayOfSleep;
        }

        BoxStore boxStore = BoxStoreHolder.boxStore;
        if (boxStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boxStore");
            throw null;
        } else {
            Box scheduleBox = boxStore.boxFor(Schedule.class);
            ArrayList schedules = new ArrayList();

            // The outer loop runs once, since both exits put the collected list and return. When
            // the sleep hour is not after the wake hour, as with wake 23:00 and sleep 01:00, the
            // for body never runs and an empty list is put.
            while(true) {
                for(int day = dayWakeUp + 1; day <= dayOfSleep; ++day) {
                    // Each entry is built from the current time, the loop hour and the wake
                    // minute, so every schedule shares the wake minute.
                    long time = DateUtils.timeAt(System.currentTimeMillis(), day, minWakeUp);
                    schedules.add(new Schedule(time, true));
                    if (day == dayOfSleep) {
                        scheduleBox.put(schedules);
                        return;
                    }
                }

                scheduleBox.put(schedules);
                return;
            }
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarDarkMode();
        this.setContentView(R.layout.activity_enter_info);
        BoxStore boxStore = BoxStoreHolder.boxStore;
        if (boxStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boxStore");
            throw null;
        }

        // Must be set before any confirm click, because ClickHandler stores the user through this
        // box.
        this.userBox = boxStore.boxFor(User.class);
        ((Button)this.findCachedView(ViewIds.btn_confirm)).setOnClickListener(new ClickHandler(0, this));

        // Mode 1 options describe the weight picker, shown as a non-cancelable dialog with a
        // custom layout.
        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.context = this;
        pickerOptions.optionsSelectListener = new EnterInfoCallback(this);
        pickerOptions.layoutRes = R.layout.pickerview_weight;
        pickerOptions.customListener = new CancelFirstBinder(this);
        pickerOptions.isDialog = true;
        pickerOptions.cancelable = false;
        this.weightPicker = new OptionsPickerView<>(pickerOptions);
        OptionsPickerView<Integer> picker = this.weightPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weightPicker");
            throw null;
        }

        // single wheel backed by the weight values list, no second or third level
        ArrayList<Integer> values = this.weightValues;
        WheelOptions wheelOptions = picker.wheelOptions;
        wheelOptions.firstItems = values;
        wheelOptions.secondItems = null;
        wheelOptions.thirdItems = null;
        wheelOptions.firstWheel.setAdapter(new ArrayWheelAdapter<>(wheelOptions.firstItems));
        wheelOptions.firstWheel.setCurrentItem(0);
        // secondItems and thirdItems were just set to null, so both adapter branches are skipped
        // and the extra wheels are set GONE below.
        if (wheelOptions.secondItems != null) {
            wheelOptions.secondWheel.setAdapter(new ArrayWheelAdapter<>((List) wheelOptions.secondItems.get(0)));
        }

        wheelOptions.secondWheel.setCurrentItem(wheelOptions.secondWheel.getCurrentItem());
        if (wheelOptions.thirdItems != null) {
            wheelOptions.thirdWheel.setAdapter(new ArrayWheelAdapter<>((List) ((List) wheelOptions.thirdItems.get(0)).get(0)));
        }

        wheelOptions.thirdWheel.setCurrentItem(wheelOptions.thirdWheel.getCurrentItem());
        wheelOptions.firstWheel.setIsOptions(true);
        wheelOptions.secondWheel.setIsOptions(true);
        wheelOptions.thirdWheel.setIsOptions(true);
        if (wheelOptions.secondItems == null) {
            wheelOptions.secondWheel.setVisibility(View.GONE);
        } else {
            wheelOptions.secondWheel.setVisibility(View.VISIBLE);
        }

        if (wheelOptions.thirdItems == null) {
            wheelOptions.thirdWheel.setVisibility(View.GONE);
        } else {
            wheelOptions.thirdWheel.setVisibility(View.VISIBLE);
        }

        wheelOptions.firstWheelListener = new FirstWheelListener(wheelOptions);
        wheelOptions.secondWheelListener = new SecondWheelListener(wheelOptions);
        // values is non-null here, so the first-wheel listener is attached only when linkage is
        // on.
        if (values != null && wheelOptions.linkage) {
            wheelOptions.firstWheel.setOnItemSelectedListener(wheelOptions.firstWheelListener);
        }

        picker.resetCurrentItems();
        picker = this.weightPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weightPicker");
            throw null;
        }

        // The weight picker is refreshed by resetCurrentItems() both before and after this change.
        picker.pickerOptions.option1 = 59;
        picker.resetCurrentItems();
        // Adds 400 entries to the list already given to the wheel.
        for (int weight = 1; weight <= 400; weight++) {
            this.weightValues.add(Integer.valueOf(weight));
        }

        ((TextView)this.findCachedView(ViewIds.tv_weight_value)).setOnClickListener(new ClickHandler(1, this));
        // Only hour and minute are shown, so the date bounds below limit the range without being
        // visible; selectedDate starts the picker at the current time.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        pickerOptions = new PickerOptions(2);
        pickerOptions.context = this;
        // One time picker serves both the wake and sleep labels, and EnterInfoTimeListener
        // receives the chosen time.
        pickerOptions.timeSelectListener = new EnterInfoTimeListener(this);
        pickerOptions.date = selectedDate;
        pickerOptions.startDate = startDate;
        pickerOptions.endDate = endDate;
        pickerOptions.layoutRes = R.layout.pickerview_time;
        pickerOptions.customListener = new EnterInfoBinder(this);
        pickerOptions.textSizeContent = 32;
        // only the hour and minute wheels are shown
        pickerOptions.shownWheels = new boolean[]{false, false, false, true, true, false};
        pickerOptions.labelYear = "";
        pickerOptions.labelMonth = "";
        pickerOptions.labelDay = "";
        pickerOptions.labelHours = "";
        pickerOptions.labelMinutes = "";
        pickerOptions.labelSeconds = "";
        pickerOptions.xOffsetYear = 0;
        pickerOptions.xOffsetMonth = 0;
        pickerOptions.xOffsetDay = 0;
        pickerOptions.xOffsetHours = 40;
        pickerOptions.xOffsetMinutes = 0;
        pickerOptions.xOffsetSeconds = -40;
        pickerOptions.isCenterLabel = false;
        pickerOptions.isDialog = true;
        this.timePickerView = new TimePickerView(pickerOptions);
        ((TextView)this.findCachedView(ViewIds.tv_value_wake)).setOnClickListener(new ClickHandler(2, this));
        ((TextView)this.findCachedView(ViewIds.tv_value_sleep)).setOnClickListener(new ClickHandler(3, this));
    }

    /**
     * Uses the same resource pattern ClickHandler parses with, so a formatted label parses back to
     * that hour and minute.
     */
    public final String formatTime(final Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(this.getString(R.string.date_formate_hhmm));
        return simpleDateFormat.format(date);
    }

    /**
     * Calls findViewById only on a cache miss; a null result is stored too, but get then returns
     * null again, so a missing view is searched on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Throws Kotlin's uninitialized-property exception if timePickerTitle has not been assigned;
     * ClickHandler calls this right after showing the time picker.
     */
    public static final TextView getTimePickerTitle(EnterInfoActivity activity) {
        TextView title = activity.timePickerTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timePickerTitle");
            throw null;
        }

        return title;
    }

    /**
     * Same check for the time picker, which onCreate assigns before wiring the wake and sleep
     * labels.
     */
    public static final TimePickerView getTimePickerView(EnterInfoActivity activity) {
        TimePickerView timePicker = activity.timePickerView;
        if (timePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timePickerView");
            throw null;
        }

        return timePicker;
    }

    /**
     * Same check for the weight picker, returned raw-typed to ClickHandler, which only shows it.
     */
    public static final OptionsPickerView getWeightPicker(EnterInfoActivity activity) {
        OptionsPickerView<Integer> picker = activity.weightPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weightPicker");
            throw null;
        }

        return picker;
    }
}
