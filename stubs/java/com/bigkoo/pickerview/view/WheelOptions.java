/*
 * Stand-in for the picker library's WheelOptions: the three wheels of an options picker, the item
 * lists of wheels 1 to 3 (wheel 2's and 3's linked to the items before them) and the listeners
 * that keep linked wheels in step.
 */
package com.bigkoo.pickerview.view;

import com.contrarywind.view.WheelView;

import java.util.List;

public class WheelOptions<T> {
    public final WheelView firstWheel, secondWheel, thirdWheel;
    public List<T> firstItems;
    public List<List<T>> secondItems;
    public List<List<List<T>>> thirdItems;
    /** Whether wheels 2 and 3 follow the wheel before them. */
    public boolean linkage = true;
    public WheelView.OnItemSelectedListener firstWheelListener, secondWheelListener;

    WheelOptions(OptionsPickerView<T> picker) {
        firstWheel = picker.addWheel();
        secondWheel = picker.addWheel();
        thirdWheel = picker.addWheel();
    }
}
