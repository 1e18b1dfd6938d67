/*
 * Stand-in for the picker library's first-wheel listener of WheelOptions (shrunk name): when
 * wheel 1 stops on an item, wheel 2 shows that item's linked list, and wheel 3 follows wheel 2.
 */
package b.e.a.j;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.view.WheelOptions;
import com.contrarywind.view.WheelView;

public final class d_2 implements WheelView.OnItemSelectedListener {
    private final WheelOptions<?> options;

    public d_2(WheelOptions<?> options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (options.e != null) {
            options.b_4.setAdapter(new ArrayWheelAdapter<>(options.e.get(index)));
            if (options.j != null) {
                options.j.onItemSelected(options.b_4.getCurrentItem());
            }
        }
    }
}
