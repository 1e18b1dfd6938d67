/*
 * Sends one analytics event per call without waiting for the reply. sendEvent gathers device and
 * app details, the event name, an optional value and the meta map as JSON into a FireEventRequest.
 * It then starts an asynchronous unary call over a static channel, created on first use, with a
 * five-second deadline. A rejected reply, an error delivered to the observer, or an exception
 * while building the request each store a RetryBean that Analyticer.initialize later resends. The
 * context and user id come from Analyticer, and the install source from the same preferences file.
 */
package analytics.core;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.analytics.store.db.RetryBean;
import app.analytics.store.db.RetryDatabase;
import app.common.json.JsonMapper;
import app.shared.lib.utils.DateUtils;

import app.event.proto.EventDetails;
import app.event.proto.EventInfo;
import app.event.proto.EventdGrpc;
import app.event.proto.FireEventRequest;
import app.event.proto.FireEventResponse;

import com.garvabex.analytics.support.DeviceUuidFactory;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class EventSender {
  /**
   * Created lazily on the first send and reused by every later one.
   */
  public static ManagedChannel channel;

  public static void sendEvent(String eventName, String eventValue, HashMap<String, Object> metaMap) {
    // Null when Analyticer.initialize has not run; the first use inside the try then throws,
    // sending control to the catch below.
    Context context = Analyticer.getContext();
    try {
      String operator_name = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
          .getNetworkOperatorName();

      if (channel == null) {
        channel = ManagedChannelBuilder.forAddress("collector.example", 443).build();
      }
      EventdGrpc.EventdStub stub = EventdGrpc.newStub(channel);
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
      metadataBuilder.setName(eventName);
      if (eventValue != null && !eventValue.isEmpty()) {
        metadataBuilder.setValue(eventValue);
      }

      // Meta is sent only for a non-null map, as its JSON; eventValue is not part of any saved
      // RetryBean, so a resent event carries meta but no value.
      if (metaMap != null) {
        String metaJson = new JsonMapper().toJson(metaMap);
        metadataBuilder.setMeta(metaJson);
      }

      FireEventRequest.FireEventRequestBuilder requestBuilder = FireEventRequest.newBuilder()
          .setInfo(payloadBuilder)
          .setDetails(metadataBuilder)
          .setTimestamp(System.currentTimeMillis())
          .setSource(Analyticer.getUserId().isEmpty() ? "":Analyticer.getUserId())
          .setTarget(new DeviceUuidFactory(context).getDeviceUuid().toString())
          .setComment("1.0.7");

      //install source
      String label = context.getSharedPreferences("analyticer.xml", Context.MODE_PRIVATE).getString("install_source", "");
      requestBuilder.setLabel(label);

      // withDeadlineAfter fixes the deadline five seconds from this point and returns a new stub,
      // whose channel and call options start the call below.
      EventdGrpc.EventdStub deadlineStub = stub.withDeadlineAfter(5, TimeUnit.SECONDS);
      FireEventRequest request = requestBuilder.build();
      StreamObserver<FireEventResponse> futureCallback = new StreamObserver<FireEventResponse>() {

        @Override
        public void onNext(FireEventResponse result) {
          Log.d("EventdGrpc", "result:" + result);
          // A reply with accepted false is saved with the current time as its timestamp, which the
          // retry loop later uses as the record's key.
          if (!result.getAccepted()) {
            RetryDatabase.getInstance(context).dao.insert(new RetryBean(eventName,
                new JsonMapper().toJson(metaMap), System.currentTimeMillis()));
            Log.e("sendEvent", "send failed, save to db");
          }
        }

        @Override
        public void onCompleted() {

        }

        // Errors delivered here, such as a failed connection or a passed 5-second deadline, save
        // the event for retry as a rejection does.
        @Override
        public void onError(Throwable t) {
          RetryDatabase.getInstance(context).dao.insert(new RetryBean(eventName,
              new JsonMapper().toJson(metaMap), System.currentTimeMillis()));
          Log.e("sendEvent", "send failed, save to db");
        }
      };
      // Returns at once; onNext or onError run later, possibly on another thread, so their store
      // inserts happen after sendEvent has returned.
      ClientCalls.asyncUnaryCall(
          deadlineStub.getChannel().newCall(EventdGrpc.getFireEventMethod(), deadlineStub.getCallOptions()),
          request, futureCallback);
    } catch (Exception e) {
      RetryDatabase.getInstance(context).dao.insert(new RetryBean(eventName,
          metaMap != null ? new JsonMapper().toJson(metaMap) : "", System.currentTimeMillis()));
      Log.e("sendEvent", "send failed, save to db");
      e.printStackTrace();
    }

  }

}
