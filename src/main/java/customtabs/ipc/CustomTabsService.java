/*
 * Abstract bound service for custom tabs clients. onBind always returns one binder, created with
 * the service, and that binder forwards incoming calls to the abstract operations a subclass
 * implements. In the binder shown, only session creation is routed. It wraps the client's callback
 * in a CustomTabsSessionToken before calling newSession, so subclasses receive tokens rather than
 * raw callbacks.
 */
package customtabs.ipc;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsCallback;

import java.util.List;

/**
 * A service that custom tabs clients bind to; a subclass carries out the operations that
 * {@link ICustomTabsService.Stub} receives.
 */
public abstract class CustomTabsService extends Service {
    /**
     * Built once per service instance and shared by every client that binds, so all clients reach
     * the same binder and, through it, the same service.
     */
    private final ServiceBinder binder = new ServiceBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        // The intent's contents are ignored; every bind gets the same binder.
        return binder;
    }

    /** Warms up the browser; true on success. */
    protected abstract boolean warmup(long flags);

    /** Starts a session; true on success. */
    protected abstract boolean newSession(CustomTabsSessionToken session);

    /** Tells of a URL the session may launch next, with other likely ones. */
    protected abstract boolean mayLaunchUrl(CustomTabsSessionToken session, Uri url, Bundle extras, List<Bundle> otherLikelyBundles);

    /** Runs a command the service defines; may return null. */
    protected abstract Bundle extraCommand(String commandName, Bundle args);

    /** Updates the visuals of the session's tab. */
    protected abstract boolean updateVisuals(CustomTabsSessionToken session, Bundle bundle);

    /** Asks for a post message channel to the given origin. */
    protected abstract boolean requestPostMessageChannel(CustomTabsSessionToken session, Uri postMessageOrigin);

    /** Posts a message on the session's channel; returns a result code. */
    protected abstract int postMessage(CustomTabsSessionToken session, String message, Bundle extras);

    /** Checks the relation of the session's app to the origin. */
    protected abstract boolean validateRelationship(CustomTabsSessionToken session, int relation, Uri origin, Bundle extras);

    /** The binder clients reach; passes each call on to the service. */
    static class ServiceBinder extends ICustomTabsService.Stub {
        /**
         * The service that every forwarded call lands on; fixed for the binder's lifetime.
         */
        final CustomTabsService service;

        ServiceBinder(CustomTabsService service) {
            this.service = service;
        }

        boolean newSession(ICustomTabsCallback callback) {
            // A new token is created on every call, so two calls with the same callback produce
            // distinct token objects. The subclass's result is returned unchanged.
            return service.newSession(new CustomTabsSessionToken(callback));
        }
    }
}
