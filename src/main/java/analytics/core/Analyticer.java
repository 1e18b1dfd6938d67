/*
 * Starts the analytics layer and drains its retry store. initialize stores the context in a static
 * field, installs a CrashHandler as the default uncaught-exception handler, and queues the
 * first-open and app-start events through EventSender. It then loads every saved RetryBean and
 * resends each one through a blocking gRPC stub with a five-second deadline, deleting a record
 * only when the server accepts it. The context must be stored before the first sendEvent, because
 * EventSender reads it back through getContext. This loop sends over ChannelHolder.channel, while
 * EventSender keeps its own channel.
 */
package analytics.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.analytics.core.net.ChannelHolder;
import app.analytics.store.db.RetryBean;
import app.analytics.store.db.RetryDatabase;
import app.analytics.store.db.RetryLoader;
import app.shared.lib.utils.DateUtils;

import app.event.proto.EventDetails;
import app.event.proto.EventInfo;
import app.event.proto.EventdGrpc;
import app.event.proto.FireEventRequest;
import app.event.proto.FireEventResponse;

import com.garvabex.analytics.support.CrashHandler;
import com.garvabex.analytics.support.DeviceUuidFactory;
import com.garvabex.analytics.support.InitializationException;

import io.grpc.ManagedChannelBuilder;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Analyticer {
  /**
   * Read only through getUserId, which turns null into an empty string; both senders put it in the
   * request's source field.
   */
  public static String userId;
  public static String crashReportPath;

  public static Context context;

  public static void initialize(Context context) {
    Analyticer.context = context;

    // A new CrashHandler goes in only when the current default is not one already, so calling
    // initialize again keeps the existing handler; any other handler in place is replaced.
    if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
      Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Analyticer.context));
    }

    SharedPreferences preferences = context.getSharedPreferences("analyticer.xml", Context.MODE_PRIVATE);
    // The flag defaults to true, so ev_first_open is sent only while no false value has been
    // saved; apply writes that value asynchronously after the send is queued.
    if (preferences.getBoolean("first_open", true)) {
      EventSender.sendEvent("ev_first_open", null, null);
      preferences.edit().putBoolean("first_open", false).apply();
    }
    EventSender.sendEvent("ev_app_start", null, null);

    // resend the events that were saved after a failed send
    List<RetryBean> list = RetryLoader.loadAll(
        RetryDatabase.getInstance(context).dao.helper);
    Log.d("Analyticer", "size:" + list.size());

    // Each record costs one blocking call of up to five seconds on the calling thread; records
    // that fail or are rejected stay stored and are tried again on the next initialize.
    for (int i = 0; list.size() > i; i++) {
      Log.d("Analyticer", "retry info:" + list.get(i).eventName);
      RetryBean retry = list.get(i);
      boolean isSuccessful;
      try {
        String operator_name = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();

        if (ChannelHolder.channel == null) {
          ChannelHolder.channel = ManagedChannelBuilder.forAddress("collector.example", 443).build();
        }
        EventdGrpc.EventdBlockingStub stub = EventdGrpc.newBlockingStub(ChannelHolder.channel);
        EventInfo.PayloadBuilder payloadBuilder = EventInfo.newBuilder();
        payloadBuilder.setPlatform("android");
        payloadBuilder.setOsVersion(Build.VERSION.RELEASE);
        payloadBuilder.setPackageName(context.getPackageName());
        payloadBuilder.setInstallDate(DateUtils.getInstallDate(context));
        payloadBuilder.setModel(Build.MODEL);
        payloadBuilder.setOperatorName(operator_name);
        payloadBuilder.setLocale(context.getResources().getConfiguration().locale.toString());
        payloadBuilder.setTimeZoneId(TimeZone.getDefault().getID());
        payloadBuilder.setTimeZoneName(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        payloadBuilder.setScreenHeight(context.getResources().getDisplayMetrics().heightPixels);
        payloadBuilder.setScreenWidth(context.getResources().getDisplayMetrics().widthPixels);
        payloadBuilder.setDensity(context.getResources().getDisplayMetrics().density);
        payloadBuilder.setTimeOffset(DateUtils.getTimeOffset());
        payloadBuilder.setUptime(DateUtils.getUptime());
        payloadBuilder.setBrand(Build.BRAND);

        EventDetails.MetadataBuilder metadataBuilder = EventDetails.newBuilder();
        metadataBuilder.setName(retry.eventName);
        // Crash events send the saved data as meta; others saved their meta JSON, and send it as
        // meta only when non-empty.
        if (retry.eventName.startsWith("fatal_crash")) {
          metadataBuilder.setMeta(retry.data);
        } else {
          if (retry.data != null && !retry.data.isEmpty()) {
            metadataBuilder.setMeta(retry.data);
          }
        }

        // The timestamp is the one saved with the record, which EventSender sets when it stores
        // the failure, not the current time; an empty user id is sent as adIdNull here, unlike in
        // EventSender, and no label is set.
        FireEventRequest.FireEventRequestBuilder requestBuilder = FireEventRequest.newBuilder()
            .setInfo(payloadBuilder)
            .setDetails(metadataBuilder)
            .setTimestamp(retry.timestamp)
            .setSource(getUserId().isEmpty() ? "adIdNull" : getUserId())
            .setTarget(new DeviceUuidFactory(context).getDeviceUuid().toString())
            .setComment("1.0.7");
        FireEventResponse result = stub.withDeadlineAfter(5, TimeUnit.SECONDS).fireEvent(requestBuilder.build());

        Log.e("EventdGrpc", "result:" + result);
        isSuccessful = result.getAccepted();
      } catch (Exception e) {
        e.printStackTrace();
        isSuccessful = false;
      }
      if (isSuccessful) {
        Log.d("Analyticer", "Retry succeeded:" + list.get(i).eventName);
        // Records are deleted by their timestamp turned into a string, the same value the request
        // above carried.
        RetryDatabase.getInstance(context).dao.delete(String.valueOf(list.get(i).timestamp));
      }
    }

  }

  public static String getUserId() {
    return userId == null ? "" : userId;
  }

  /**
   * 获取context  未初始化时打印异常并返回null
   */
  public static Context getContext() {
    // Throws and catches an InitializationException only to print its stack trace; the method
    // still returns null until initialize has stored a context.
    if (context == null) {
      try {
        throw new InitializationException("Initialize Analyticer : call Analyticer.initialize(context, crashReportPath)");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return context;
  }
}
