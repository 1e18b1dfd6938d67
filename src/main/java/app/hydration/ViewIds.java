/*
 * Copies seven generated R.id view identifiers into constants under this package; each holds
 * exactly the id of the same name, so a lookup by either finds the same view.
 */
package app.hydration;

import com.ixlalor.hydrationtracker.R;

/**
 * The view ids that the profile entry and the deep breath screens look up through their view
 * caches.
 */
public final class ViewIds {
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int rb_female = R.id.rb_female;
    public static final int tv_weight_value = R.id.tv_weight_value;
    public static final int tv_value_wake = R.id.tv_value_wake;
    public static final int tv_value_sleep = R.id.tv_value_sleep;
    public static final int tv_count_down = R.id.tv_count_down;
    public static final int layout_deep_breath_lead = R.id.layout_deep_breath_lead;
}
