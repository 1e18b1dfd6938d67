/*
 * Stand-in for the picker library's options select listener (shrunk name): told the selected
 * index of each of the three wheels.
 */
package b.e.a.h;

import android.view.View;

public interface e_2 {
    void a(int option1, int option2, int option3, View view);
}
