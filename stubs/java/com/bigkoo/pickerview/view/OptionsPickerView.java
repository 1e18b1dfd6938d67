/*
 * Stand-in for the picker library's OptionsPickerView: up to three wheels of items, whose selection
 * goes to the options select listener.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

public class OptionsPickerView<T> extends BasePickerView {
    public final WheelOptions<T> s;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        s = new WheelOptions<>(this);
    }

    /** Selects item e_4.option1 on the first wheel. */
    public void s() {
        s.firstWheel.setCurrentItem(e_4.option1);
    }

    /** Hands the selected items to the options select listener. */
    public void t() {
        if (e_4.optionsSelectListener != null) {
            e_4.optionsSelectListener.onOptionsSelect(s.firstWheel.getCurrentItem(), s.secondWheel.getCurrentItem(), s.thirdWheel.getCurrentItem(), root);
        }
    }
}
