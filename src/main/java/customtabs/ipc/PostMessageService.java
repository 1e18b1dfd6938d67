/*
 * Bound service that returns one binder, created with the service instance, to every client
 * regardless of the intent. The binder class extends the generated stub without adding methods of
 * its own.
 */
package customtabs.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service that passes post messages and channel readiness on to the client's callback. */
public class PostMessageService extends Service {
    private final ServiceBinder binder = new ServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The binder clients reach. */
    static class ServiceBinder extends IPostMessageService.Stub {
    }
}
