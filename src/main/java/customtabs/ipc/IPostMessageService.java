/*
 * Server-side binder stub for the post-message service under the descriptor
 * "android.support.customtabs.IPostMessageService". onTransact reads a callback binder from each
 * incoming call and invokes it directly. Code 2 reports that the message channel is ready, with an
 * optional Bundle. Code 3 delivers a message string, also with an optional Bundle.
 */
package customtabs.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import android.support.customtabs.ICustomTabsCallback;

public interface IPostMessageService extends IInterface {
    public static abstract class Stub extends Binder implements IPostMessageService {
        public Stub() {
            this.attachInterface(this, "android.support.customtabs.IPostMessageService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            ICustomTabsCallback callback;
            // Codes are tested as nested ifs: anything other than 2 or 3 either gets the
            // descriptor for INTERFACE_TRANSACTION or goes to Binder.onTransact.
            if (code != 2) {
                if (code != 3) {
                    // It replies with the descriptor without
                    // reading any data.
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    } else {
                        reply.writeString("android.support.customtabs.IPostMessageService");
                        return true;
                    }
                } else {
                    data.enforceInterface("android.support.customtabs.IPostMessageService");
                    callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    // The string comes before the Bundle flag; a non-zero flag means a Bundle
                    // follows, otherwise it stays null.
                    String text = data.readString();
                    Bundle bundle = null;

                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }

                    callback.onPostMessage(text, bundle);
                    // Only the no-exception header is written, since these calls return no value.
                    reply.writeNoException();
                    return true;
                }
            } else {
                Bundle bundle;
                data.enforceInterface("android.support.customtabs.IPostMessageService");
                callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                bundle = null;
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                }

                callback.onMessageChannelReady(bundle);
                reply.writeNoException();
                return true;
            }
        }
    }
}
