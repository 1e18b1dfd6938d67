package app.guide.click;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.guide.EnterInfoActivity;

import app.hydration.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class EnterInfoTimeListener implements OnTimeSelectListener {
    public final EnterInfoActivity activity;


    /**
     * The target field depends on Intrinsics.areEqual over the picker title and the wake string. True writes the
     * time to the wake field, false to the sleep field.
     */
    public final void onTimeSelect(Date date, View view) {
        TextView v = (TextView)(Intrinsics.areEqual(EnterInfoActivity.getTimePickerTitle(activity).getText(), activity.getString(R.string.wake)) ?
                                activity.findCachedView(ViewIds.tv_value_wake) : activity.findCachedView(ViewIds.tv_value_sleep));
        v.setText(activity.formatTime(date));
    }

    public EnterInfoTimeListener(EnterInfoActivity activity) {
        this.activity = activity;
    }
}
