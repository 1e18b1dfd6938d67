/*
 * Stand-in for the picker library's second-wheel listener of WheelOptions (shrunk name): wheel 3
 * shows the list linked to the items chosen on wheels 1 and 2.
 */
package b.e.a.j;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.view.WheelOptions;
import com.contrarywind.view.WheelView;

public final class e_2 implements WheelView.OnItemSelectedListener {
    private final WheelOptions<?> options;

    public e_2(WheelOptions<?> options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (options.f != null) {
            options.c.setAdapter(new ArrayWheelAdapter<>(options.f.get(options.a.getCurrentItem()).get(index)));
        }
    }
}
