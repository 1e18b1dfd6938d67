/*
 * Stand-in for the picker library's time select listener (shrunk name): told the chosen time.
 */
package b.e.a.h;

import android.view.View;

import java.util.Date;

public interface g_2 {
    void a(Date date, View view);
}
