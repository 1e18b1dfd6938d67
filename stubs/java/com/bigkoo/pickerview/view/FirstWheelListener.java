/*
 * Stand-in for the picker library's first-wheel listener of WheelOptions: when
 * wheel 1 stops on an item, wheel 2 shows that item's linked list, and wheel 3 follows wheel 2.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

public final class FirstWheelListener implements WheelView.OnItemSelectedListener {
    private final WheelOptions<?> options;

    public FirstWheelListener(WheelOptions<?> options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (options.secondItems != null) {
            options.secondWheel.setAdapter(new ArrayWheelAdapter<>(options.secondItems.get(index)));
            if (options.secondWheelListener != null) {
                options.secondWheelListener.onItemSelected(options.secondWheel.getCurrentItem());
            }
        }
    }
}
