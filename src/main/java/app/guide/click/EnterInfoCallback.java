package app.guide.click;

import android.view.View;
import android.widget.TextView;

import app.hydration.ViewIds;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.ixlalor.hydrationtracker.guide.EnterInfoActivity;

/**
 * The weight picker's select listener: writes the chosen weight into the activity.
 */
public final class EnterInfoCallback implements OnOptionsSelectListener {
    public final EnterInfoActivity activity;

    public EnterInfoCallback(EnterInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the weight picked on the first wheel as "<n> kg", the form the confirm click reads.
     */
    @Override
    public final void onOptionsSelect(int option1, int option2, int option3, View view) {
        ((TextView) activity.findCachedView(ViewIds.tv_weight_value)).setText(activity.weightValues.get(option1) + " kg");
    }
}
