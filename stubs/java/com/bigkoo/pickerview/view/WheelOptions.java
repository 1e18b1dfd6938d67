/*
 * Stand-in for the picker library's WheelOptions: the three wheels of an options picker, the item
 * lists of wheels 1 to 3 (wheel 2's and 3's linked to the items before them) and the listeners
 * that keep linked wheels in step.
 */
package com.bigkoo.pickerview.view;

import com.contrarywind.view.WheelView;

import java.util.List;

public class WheelOptions<T> {
    public final WheelView a, b_4, c;
    public List<T> d;
    public List<List<T>> e;
    public List<List<List<T>>> f;
    /** Whether wheels 2 and 3 follow the wheel before them. */
    public boolean g = true;
    public WheelView.OnItemSelectedListener i, j;

    WheelOptions(OptionsPickerView<T> picker) {
        a = picker.addWheel();
        b_4 = picker.addWheel();
        c = picker.addWheel();
    }
}
