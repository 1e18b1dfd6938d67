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
        if (options.thirdItems != null) {
            options.thirdWheel.setAdapter(new ArrayWheelAdapter<>(options.thirdItems.get(options.firstWheel.getCurrentItem()).get(index)));
        }
    }
}
