/*
 * Checks, under Robolectric, that raw Binder transactions built by hand reach the right
 * CustomTabsService methods with their arguments decoded, and that post message transactions reach
 * a client callback. Tabs and Callback each append one line per call to the shared static calls
 * list, which is cleared before every test and then compared whole, so both content and order are
 * checked. Every transaction starts in call(), which writes the interface token, continues with
 * argument writes in the order the receiving method reads them, and ends in transact(), which
 * rewinds, sends and steps past the exception header so the result can be read.
 */
package customtabs.ipc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomTabsTest {
    /**
     * Interface token written ahead of every call to the tabs binder, and the descriptor the
     * binder reports in the first test's last check.
     */
    private static final String TABS = "android.support.customtabs.ICustomTabsService";
    /**
     * Static so that the service instance Robolectric builds and the callback append to the same
     * list; clear() empties it between tests.
     */
    private static final List<String> calls = new ArrayList<>();
    /**
     * One local binder reused as the session callback; newSession records its class name,
     * Callback, so the service got this in-process object and not a proxy.
     */
    private final Callback callback = new Callback();

    /** The caller's service: records each operation with the values it was handed. */
    public static class Tabs extends CustomTabsService {
        @Override
        protected boolean warmup(long flags) {
            return calls.add("warmup " + flags);
        }

        @Override
        protected boolean newSession(CustomTabsSessionToken session) {
            return calls.add("session " + session.callback.asBinder().getClass().getSimpleName());
        }

        @Override
        protected boolean mayLaunchUrl(CustomTabsSessionToken session, Uri url, Bundle extras, List<Bundle> others) {
            // Throws if others is empty; the test sends one bundle whose k is v, so this records
            // the url, null extras and v.
            calls.add("launch " + url + " " + extras + " " + others.get(0).getString("k"));
            return false;
        }

        @Override
        protected Bundle extraCommand(String command, Bundle args) {
            calls.add("command " + command + " " + args.getInt("n"));
            Bundle reply = new Bundle();
            reply.putString("reply", command);
            return reply;
        }

        @Override
        protected boolean updateVisuals(CustomTabsSessionToken session, Bundle visuals) {
            return calls.add("visuals " + visuals);
        }

        @Override
        protected boolean requestPostMessageChannel(CustomTabsSessionToken session, Uri origin) {
            return calls.add("channel " + origin);
        }

        @Override
        protected int postMessage(CustomTabsSessionToken session, String message, Bundle extras) {
            calls.add("post " + message);
            return -2;
        }

        @Override
        protected boolean validateRelationship(CustomTabsSessionToken session, int relation, Uri origin, Bundle extras) {
            return calls.add("relation " + relation + " " + origin + " " + extras);
        }
    }

    @Before
    public void clear() {
        calls.clear();
    }

    @Test
    public void transactionsReachTheServiceInOrderAndRepliesCarryResults() throws RemoteException {
        IBinder tabs = Robolectric.setupService(Tabs.class).onBind(new Intent());
        Uri url = Uri.parse("https://example.org/a");
        Bundle other = new Bundle();
        other.putString("k", "v");
        Bundle args = new Bundle();
        args.putInt("n", 4);

        // Code 2: the long 7 is read as warmup's flags, and the reply int 1 is its true result.
        Parcel data = call(TABS);
        data.writeLong(7);
        assertEquals(1, transact(tabs, 2, data).readInt());
        data = call(TABS);
        data.writeStrongBinder(callback);
        assertEquals(1, transact(tabs, 3, data).readInt());
        // Code 4: int 1 marks a present Uri ahead of its parcel and int 0 a null extras bundle,
        // which the service sees as null, as the recorded launch line shows.
        data = call(TABS);
        data.writeStrongBinder(callback);
        data.writeInt(1);
        url.writeToParcel(data, 0);
        data.writeInt(0);
        data.writeTypedList(Arrays.asList(other));
        assertEquals(0, transact(tabs, 4, data).readInt());
        // Code 5 returns a Bundle, so the reply int 1 is its non-null marker, followed by the
        // bundle whose reply key holds the command.
        data = call(TABS);
        data.writeString("go");
        data.writeInt(1);
        args.writeToParcel(data, 0);
        Parcel reply = transact(tabs, 5, data);
        assertEquals(1, reply.readInt());
        assertEquals("go", Bundle.CREATOR.createFromParcel(reply).getString("reply"));
        data = call(TABS);
        data.writeStrongBinder(callback);
        data.writeInt(0);
        assertEquals(1, transact(tabs, 6, data).readInt());
        data = call(TABS);
        data.writeStrongBinder(callback);
        data.writeInt(0);
        assertEquals(1, transact(tabs, 7, data).readInt());
        data = call(TABS);
        data.writeStrongBinder(callback);
        data.writeString("hello");
        data.writeInt(0);
        assertEquals(-2, transact(tabs, 8, data).readInt());
        // Code 9 writes relation 2, then the origin Uri behind its presence marker, then a null
        // extras bundle.
        data = call(TABS);
        data.writeStrongBinder(callback);
        data.writeInt(2);
        data.writeInt(1);
        url.writeToParcel(data, 0);
        data.writeInt(0);
        assertEquals(1, transact(tabs, 9, data).readInt());

        assertEquals(Arrays.asList("warmup 7", "session Callback", "launch https://example.org/a null v",
                "command go 4", "visuals null", "channel null", "post hello",
                "relation 2 https://example.org/a null"), calls);
        // Binder answers INTERFACE_TRANSACTION itself with the descriptor string alone, so this
        // reply is read without readException.
        Parcel descriptor = Parcel.obtain();
        tabs.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), descriptor, 0);
        descriptor.setDataPosition(0);
        assertEquals(TABS, descriptor.readString());
    }

    @Test
    public void postMessagesReachTheClientCallback() throws RemoteException {
        String service = "android.support.customtabs.IPostMessageService";
        IBinder post = Robolectric.setupService(PostMessageService.class).onBind(new Intent());
        // Replies are not read here; only the lines the callback records, ready with null extras
        // and then the message, are checked.
        Parcel data = call(service);
        data.writeStrongBinder(callback);
        data.writeInt(0);
        transact(post, 2, data);
        data = call(service);
        data.writeStrongBinder(callback);
        data.writeString("hi");
        data.writeInt(0);
        transact(post, 3, data);
        assertEquals(Arrays.asList("ready null", "message hi"), calls);
    }

    /**
     * Generated stubs check this token before reading any argument.
     */
    private static Parcel call(String descriptor) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends a transaction and returns its reply past the exception marker. */
    private static Parcel transact(IBinder binder, int code, Parcel data) throws RemoteException {
        // The writes left the position at the end, and the receiver reads from the current
        // position, so it is rewound first.
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        binder.transact(code, data, reply, 0);
        reply.setDataPosition(0);
        // Throws the exception the service wrote, if any; otherwise it consumes the zero header so
        // the next read is the method's result.
        reply.readException();
        return reply;
    }

    /** The client's callback: records what the post message service passes on. */
    private static class Callback extends ICustomTabsCallback.Stub {
        @Override
        public void onMessageChannelReady(Bundle extras) {
            calls.add("ready " + extras);
        }

        @Override
        public void onPostMessage(String message, Bundle extras) {
            calls.add("message " + message);
        }

        @Override
        public void onNavigationEvent(int event, Bundle extras) {
        }

        @Override
        public void extraCallback(String name, Bundle args) {
        }

        @Override
        public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) {
        }

        @Override
        public Bundle extraCallbackWithResult(String name, Bundle args) {
            return null;
        }
    }
}
