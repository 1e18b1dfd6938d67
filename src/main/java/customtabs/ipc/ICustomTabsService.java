/*
 * Server-side binder stub for the Custom Tabs service protocol under the descriptor
 * "android.support.customtabs.ICustomTabsService". onTransact picks a handler by transaction code,
 * checks the interface token and reads the arguments from the parcel in a fixed order. It then
 * passes them to the service held by CustomTabsService.ServiceBinder, wrapping each client
 * callback binder in a CustomTabsSessionToken. Each handler writes the no-exception header and
 * then its result, with booleans sent as 1 or 0. Every handled code except INTERFACE_TRANSACTION
 * casts this to CustomTabsService.ServiceBinder, so a subclass of another type fails with
 * ClassCastException.
 */
package customtabs.ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;

import android.support.customtabs.ICustomTabsCallback;

public interface ICustomTabsService extends IInterface {
    public static abstract class Stub extends Binder implements ICustomTabsService {
        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object directly for callers in the same process.
            this.attachInterface(this, "android.support.customtabs.ICustomTabsService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 2: {
                    // enforceInterface throws SecurityException when the caller's interface token
                    // does not match the descriptor, before any argument is read.
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    long longArg = data.readLong();
                    int result = ((CustomTabsService.ServiceBinder) this).service.warmup(longArg) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 3: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    // The client's callback binder is turned into a callback interface. Unlike the
                    // other codes, this one calls newSession on the binder itself rather than on
                    // its service.
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    int result = ((CustomTabsService.ServiceBinder) this).newSession(callback) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 4: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    Uri uri;
                    // Nullable parcelables are sent as an int flag followed by the object, and 0
                    // means null. Arguments must be read in exactly the order the client wrote
                    // them, or every later value is misread.
                    if (data.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    } else {
                        uri = null;
                    }

                    Bundle extras;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }

                    // The list of Bundles can come back null when the client wrote a null list.
                    ArrayList bundles = data.createTypedArrayList(Bundle.CREATOR);
                    // A fresh CustomTabsSessionToken is built around the callback on each call
                    // rather than looked up.
                    int result = ((CustomTabsService.ServiceBinder) this).service.mayLaunchUrl(new CustomTabsSessionToken(callback), uri, extras, bundles) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 5: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    String name = data.readString();
                    Bundle extras;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }

                    // The reply mirrors the nullable convention: 1 followed by the Bundle, or 0
                    // for a null result.
                    extras = ((CustomTabsService.ServiceBinder) this).service.extraCommand(name, extras);
                    reply.writeNoException();
                    if (extras != null) {
                        reply.writeInt(1);
                        extras.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 6: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    Bundle extras;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }

                    int result = ((CustomTabsService.ServiceBinder) this).service.updateVisuals(new CustomTabsSessionToken(callback), extras) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 7: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    Uri uri;
                    if (data.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    } else {
                        uri = null;
                    }

                    int result = ((CustomTabsService.ServiceBinder) this).service.requestPostMessageChannel(new CustomTabsSessionToken(callback), uri) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 8: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    String message = data.readString();
                    Bundle extras;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }

                    // postMessage already returns an int, which is sent back unchanged instead of
                    // as 1 or 0.
                    int result = ((CustomTabsService.ServiceBinder) this).service.postMessage(new CustomTabsSessionToken(callback), message, extras);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 9: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    // The int argument precedes the Uri flag, matching the client's write order.
                    int intArg = data.readInt();
                    Uri uri;
                    if (data.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    } else {
                        uri = null;
                    }

                    Bundle extras;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }

                    int result = ((CustomTabsService.ServiceBinder) this).service.validateRelationship(new CustomTabsSessionToken(callback), intArg, uri, extras) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // It replies with the descriptor and skips
                // enforceInterface, as no interface token is sent with it.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString("android.support.customtabs.ICustomTabsService");
                    return true;
                }
                // Codes without a case here, including 1, are handed to Binder.onTransact.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
