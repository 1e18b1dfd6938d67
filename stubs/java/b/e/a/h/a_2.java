/*
 * Stand-in for the picker library's custom layout listener (shrunk name): binds the views of a
 * picker's own layout once it is inflated.
 */
package b.e.a.h;

import android.view.View;

public interface a_2 {
    void a(View view);
}
