package e.d.b;

import customtabs.ipc.a_2;

/** Names the custom tabs session of one client by the callback it sent. */
public class b_2 {
    /** The client's callback, or null if it sent none. */
    public final a_2 a;

    public b_2(a_2 callback) {
        a = callback;
    }
}
