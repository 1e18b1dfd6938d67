/*
 * Connects RemindActivity's two buttons to clickNotNow and clickDrink using ButterKnife's
 * DebouncingOnClickListener, which ignores further clicks until the current click has been
 * handled. It keeps both views so that unbind can detach their listeners.
 */
package com.ixlalor.hydrationtracker.alarm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlalor.hydrationtracker.R;

public class RemindActivity_ViewBinding implements Unbinder {
    public RemindActivity target;

    public View drinkNotNowView;

    public View drinkWaterView;

    public RemindActivity_ViewBinding(RemindActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout; the quoted method name goes into that
        // error.
        View view = Utils.findRequiredView(source, R.id.btn_drink_not_now, "method 'clickNotNow'");
        drinkNotNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures target, so the view keeps the activity reachable
                // until unbind removes the listener.
                target.clickNotNow();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_drink_water, "method 'clickDrink'");
        drinkWaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDrink();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners drops their captured references to the activity.
        drinkNotNowView.setOnClickListener(null);
        drinkNotNowView = null;
        drinkWaterView.setOnClickListener(null);
        drinkWaterView = null;
    }
}
