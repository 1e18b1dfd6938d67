/*
 * Stand-in for the picker library's second-wheel listener of WheelOptions: wheel 3
 * shows the list linked to the items chosen on wheels 1 and 2.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

public final class SecondWheelListener implements WheelView.OnItemSelectedListener {
    private final WheelOptions<?> options;

    public SecondWheelListener(WheelOptions<?> options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (options.f != null) {
            options.c.setAdapter(new ArrayWheelAdapter<>(options.f.get(options.a.getCurrentItem()).get(index)));
        }
    }
}
