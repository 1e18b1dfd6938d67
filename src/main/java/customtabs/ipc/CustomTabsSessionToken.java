/*
 * Holds the callback a client supplied when opening a session, so the service can tell sessions
 * apart and reach the client. The value is fixed at construction.
 */
package customtabs.ipc;

import android.support.customtabs.ICustomTabsCallback;

/** Names the custom tabs session of one client by the callback it sent. */
public class CustomTabsSessionToken {
    /** The client's callback, or null if it sent none. */
    public final ICustomTabsCallback callback;

    public CustomTabsSessionToken(ICustomTabsCallback callback) {
        this.callback = callback;
    }
}
