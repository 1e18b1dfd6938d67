package customtabs.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

/** The callback a custom tabs client sends with its calls, as a binder. */
public interface a_2 extends IInterface {
    class a_3 {
        /** Wraps the client's callback binder; null stays null. */
        public static a_2 a(IBinder binder) {
            return binder == null ? null : new a_4(binder);
        }

        /** Calls the client back through its ICustomTabsCallback. */
        public static class a_4 implements a_2 {
            private final ICustomTabsCallback callback;

            a_4(IBinder binder) {
                callback = ICustomTabsCallback.Stub.asInterface(binder);
            }

            @Override
            public IBinder asBinder() {
                return callback.asBinder();
            }

            /** Tells the client its post message channel is ready. */
            public void a(Bundle extras) throws RemoteException {
                callback.onMessageChannelReady(extras);
            }

            /** Passes a post message on to the client. */
            public void a(String message, Bundle extras) throws RemoteException {
                callback.onPostMessage(message, extras);
            }
        }
    }
}
