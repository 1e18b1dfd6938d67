package e.d.b;

import android.support.customtabs.ICustomTabsCallback;

/** Names the custom tabs session of one client by the callback it sent. */
public class b_2 {
    /** The client's callback, or null if it sent none. */
    public final ICustomTabsCallback a;

    public b_2(ICustomTabsCallback callback) {
        a = callback;
    }
}
