/*
 * Stand-in for the picker library's OptionsPickerView: up to three wheels of items, whose selection
 * goes to the options select listener.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

public class OptionsPickerView<T> extends BasePickerView {
    public final WheelOptions<T> wheelOptions;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheelOptions = new WheelOptions<>(this);
    }

    /** Selects item pickerOptions.option1 on the first wheel. */
    public void resetCurrentItems() {
        // Only wheel 1 is set here; the library's resetCurrentItems also sets wheels 2 and 3 from
        // option2 and option3.
        wheelOptions.firstWheel.setCurrentItem(pickerOptions.option1);
    }

    /** Hands the selected items to the options select listener. */
    public void returnData() {
        if (pickerOptions.optionsSelectListener != null) {
            pickerOptions.optionsSelectListener.onOptionsSelect(wheelOptions.firstWheel.getCurrentItem(), wheelOptions.secondWheel.getCurrentItem(), wheelOptions.thirdWheel.getCurrentItem(), root);
        }
    }
}
