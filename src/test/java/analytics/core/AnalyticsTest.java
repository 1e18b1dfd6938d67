/*
 * Robolectric tests for the analytics pipeline. EventSender and Analyticer send FireEventRequest
 * messages over gRPC to an in-process EventdCollector. Events that fail or are rejected are kept
 * in the retry database, and the next initialize resends them. setUp wires a fresh in-process
 * server and channel into the static channel fields. tearDown resets the shared statics and the
 * default uncaught exception handler, so no test leaks into the next. names() reads what the
 * collector received and saved() reads what is stored for retry; every assertion observes the
 * sender through these two.
 */
package analytics.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.analytics.core.net.ChannelHolder;
import app.analytics.store.db.RetryBean;
import app.analytics.store.db.RetryDatabase;
import app.analytics.store.db.RetryLoader;
import app.event.proto.FireEventRequest;
import app.event.proto.FireEventResponse;
import app.hydration.sound.FirebaseEventSender;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.protobuf.CodedInputStream;

import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import protocol.EventdCollector;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EventdCollector collector = new EventdCollector();
    /**
     * Captured before any test runs, so tearDown can put back the handler that
     * Analyticer.initialize replaces, as the crash test shows.
     */
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    /**
     * Extra data attached to events; its JSON form is what the tests expect to find in
     * details_.meta_.
     */
    private final HashMap<String, Object> meta = new HashMap<>();
    private Server server;
    private ManagedChannel channel;

    @Before
    public void setUp() throws Exception {
        // A unique name keeps each test's server separate. directExecutor runs calls on the
        // calling thread, so each send has finished before the assertion that follows it.
        String name = InProcessServerBuilder.generateName();
        server = InProcessServerBuilder.forName(name).directExecutor().addService(collector).build().start();
        channel = InProcessChannelBuilder.forName(name).directExecutor().build();
        // Both static channel fields are set, so every piece of sending code reaches this server.
        EventSender.channel = ChannelHolder.channel = channel;
        Analyticer.context = context;
        Analyticer.userId = "user-1";
        // install_source ends up in each request's label_, checked below as "store". commit writes
        // synchronously, so the value is in place before initialize reads it.
        context.getSharedPreferences("analyticer.xml", Context.MODE_PRIVATE).edit()
                .putString("install_source", "store").commit();
        meta.put("cup", 250);
    }

    @After
    public void tearDown() {
        // Clearing the statics and restoring the handler keeps one test's setup from affecting the
        // next.
        channel.shutdownNow();
        server.shutdownNow();
        EventSender.channel = ChannelHolder.channel = null;
        Analyticer.context = null;
        Analyticer.userId = null;
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // With the direct executor, arrival order equals send order.
        for (FireEventRequest request : collector.received) {
            names.add(request.details_.name_);
        }
        return names;
    }

    private List<String> saved() {
        List<String> names = new ArrayList<>();
        // Reads the retry rows directly through the database helper; the tests expect them in save
        // order.
        for (RetryBean bean : RetryLoader.loadAll(RetryDatabase.getInstance(context).dao.helper)) {
            names.add(bean.eventName);
        }
        return names;
    }

    /** Saves happen at distinct times, as the retry deletes by save time. */
    private static void tick() throws InterruptedException {
        // Sleeping 2 ms makes the next save's millisecond timestamp differ from the previous one.
        Thread.sleep(2);
    }

    @Test
    public void sendsEventsAndResendsTheRejectedOneOnNextStart() {
        // The first initialize sends ev_first_open before ev_app_start. The event with an empty
        // name is sent but rejected by the collector, so only it is kept for retry.
        Analyticer.initialize(context);
        EventSender.sendEvent("drink", "250", meta);
        EventSender.sendEvent("", "300", meta);

        assertEquals(Arrays.asList("ev_first_open", "ev_app_start", "drink", ""), names());
        // Index 2 is drink, which follows the two start events.
        FireEventRequest drink = collector.received.get(2);
        assertEquals("250", drink.details_.value_);
        assertEquals(new JSONObject(meta).toString(), drink.details_.meta_);
        assertEquals("user-1", drink.source_);
        assertEquals("store", drink.label_);
        assertEquals("android", drink.info_.platform_);
        assertEquals(context.getPackageName(), drink.info_.packageName_);
        assertEquals(Arrays.asList(""), saved());

        collector.received.clear();
        // A later initialize sends only ev_app_start, because first open is already recorded. It
        // then resends the saved empty-name event with its original meta; that event is rejected
        // again and stays saved.
        Analyticer.initialize(context);
        assertEquals(Arrays.asList("ev_app_start", ""), names());
        assertEquals(new JSONObject(meta).toString(), collector.received.get(1).details_.meta_);
        assertEquals(Arrays.asList(""), saved());
    }

    @Test
    public void failedAndCrashedEventsAreResentAndOnlyAcceptedOnesDeleted() throws Exception {
        List<Throwable> passedOn = new ArrayList<>();
        // Installed before initialize, so the crash handler that Analyticer sets up wraps this one
        // and passes exceptions on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        Analyticer.initialize(context);
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();

        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setNetworkOperatorName(null); // no operator: the request can't be built
        EventSender.sendEvent("water", "250", null);
        // An empty operator name is enough for requests to build again.
        shadowOf(telephony).setNetworkOperatorName("");
        tick();
        EventSender.channel = InProcessChannelBuilder.forName("nobody").directExecutor().build(); // the call fails
        EventSender.sendEvent("tap", null, meta);
        // The failing channel is shut down and swapped back, so later sends reach the collector.
        EventSender.channel.shutdownNow();
        EventSender.channel = channel;
        tick();
        EventSender.sendEvent("", null, null);
        tick();
        // Calling the handler directly simulates an uncaught exception without killing the test
        // thread. It must save fatal_crash and still pass the exception to the earlier handler.
        IllegalStateException crash = new IllegalStateException("boom");
        crashHandler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(Arrays.asList(crash), passedOn);
        assertEquals(Arrays.asList("water", "tap", "", "fatal_crash"), saved());

        collector.received.clear();
        // Re-initializing must not wrap the handler a second time. Saved events are resent in save
        // order: water, tap and fatal_crash are accepted and deleted, while the empty-name event
        // is rejected and kept.
        Analyticer.initialize(context);
        assertSame(crashHandler, Thread.getDefaultUncaughtExceptionHandler());
        assertEquals(Arrays.asList("ev_app_start", "water", "tap", "", "fatal_crash"), names());
        // Index 2 is tap, whose meta came through storage intact.
        assertEquals(new JSONObject(meta).toString(), collector.received.get(2).details_.meta_);
        // Index 4 is fatal_crash, whose meta carries the exception's string form.
        assertTrue(collector.received.get(4).details_.meta_.contains("IllegalStateException: boom"));
        assertEquals(Arrays.asList(""), saved());
    }

    @Test
    public void firebaseCallsKeepTheirBundlesAndLogEventAlsoSends() {
        // The events field holds name and bundle pairs that the test reads back. Of the three
        // calls, only logEvent also reaches the collector.
        FirebaseAnalytics analytics = FirebaseEventSender.analytics = FirebaseAnalytics.getInstance(context);
        // The instance is shared, so events left from earlier calls are cleared first.
        analytics.events.clear();
        FirebaseEventSender.logAdClick("home", "banner", "native");
        FirebaseEventSender.logPageShow("history");
        FirebaseEventSender.logEvent("drink");

        assertEquals("ad_click", analytics.events.get(0).first);
        assertEquals("banner", analytics.events.get(0).second.getString("ad_name"));
        assertEquals("history", analytics.events.get(1).second.getString("page"));
        assertEquals("drink", analytics.events.get(2).first);
        assertEquals(Arrays.asList("drink"), names());
    }

    /**
     * Lists the field numbers of the top-level fields in a serialized message, in wire order. Each
     * tag is the field number shifted left three bits over the wire type, so tag >>> 3 recovers
     * the number, and readTag returns 0 at end of input. For example, tag 8 is field 1 with wire
     * type 0.
     */
    private static List<Integer> fields(byte[] bytes) throws Exception {
        CodedInputStream input = CodedInputStream.newInstance(bytes);
        List<Integer> fields = new ArrayList<>();
        for (int tag; (tag = input.readTag()) != 0; input.skipField(tag)) {
            fields.add(tag >>> 3);
        }
        return fields;
    }

    @Test
    public void messagesWriteSetFieldsInOrderAndParseBack() throws Exception {
        // initialize is never called here, so this request is the only one the collector receives,
        // at index 0.
        EventSender.sendEvent("drink", null, meta);
        FireEventRequest request = collector.received.get(0);
        byte[] bytes = request.toByteArray();

        assertEquals(request, FireEventRequest.defaultInstance.getParserForType().parseFrom(bytes));
        // Only fields that hold values are written, in ascending field number; numbers missing
        // from the list were not written.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 8, 9), fields(bytes));
        // With no value given, only fields 1 and 3 of the details appear.
        assertEquals(Arrays.asList(1, 3), fields(request.details_.toByteArray()));
        // Info fields depend on the device, so only strictly ascending order and a required subset
        // are checked.
        List<Integer> info = fields(request.info_.toByteArray());
        for (int i = 1; i < info.size(); i++) {
            assertTrue(info.get(i - 1) < info.get(i));
        }
        assertTrue(info.containsAll(Arrays.asList(1, 2, 3, 5, 7, 8, 9, 10, 11, 12, 14, 15)));
        FireEventResponse response = new FireEventResponse();
        response.accepted_ = true;
        // accepted is written as field 1, varint: tag 8, that is 1 << 3 | 0, then the value 1.
        assertArrayEquals(new byte[]{8, 1}, response.toByteArray());
        assertTrue(FireEventResponse.defaultInstance.getParserForType().parseFrom(response.toByteArray()).getAccepted());
        // A default message has nothing set, so it serializes to zero bytes.
        assertEquals(0, FireEventResponse.defaultInstance.toByteArray().length);
    }
}
