/*
 * Robolectric tests of the app's keep-alive behaviour. On app start, LocalService is started and
 * runs in the foreground with a notification. While it runs, a screen-off broadcast opens
 * OnePixelActivity and a screen-on broadcast finishes it. The tests observe this through the
 * shadows alone: started services and activities, the last foreground notification, the task and
 * process lists set on ActivityManager, and log lines under the DrinkApplication tag.
 * Screens.follow traces where the notification tap leads before a profile exists.
 */
package com.garvabex.keepdrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.widget.RemoteViews;

import com.garvabex.keepdrinking.activity.OnePixelActivity;
import com.garvabex.keepdrinking.config.NotificationUtils;
import com.garvabex.keepdrinking.service.LocalService;
import com.ixlalor.hydrationtracker.MainActivity;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.Screens;
import com.ixlalor.hydrationtracker.SplashActivity;
import com.ixlalor.hydrationtracker.guide.EnterInfoActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KeepLiveTest {

    @Test
    public void appStartKeepsAForegroundNotificationAndAPixelWhileTheScreenIsOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application starts LocalService on launch; the test takes that intent and drives the
        // service lifecycle by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocalService.class.getName(), started.getComponent().getClassName());
        // Runs create and then onStartCommand, after which the service is expected to be in the
        // foreground with its notification.
        ServiceController<LocalService> controller = Robolectric.buildService(LocalService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals(app.getString(R.string.notification_staying_hydrated_title),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(logged("onWorking"));

        // Sending the content intent and then idling the main looper lets the activity start be
        // recorded.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // another app is in front: the task list holds only this app's own task, and its process
        // is kept by the foreground service
        ActivityManager manager = app.getSystemService(ActivityManager.class);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        // The task list shows MainActivity on top, while the process importance decides whether
        // the app is really in front; here the app is kept only by the foreground service.
        shadowOf(manager).setTasks(Arrays.asList(task));
        shadowOf(manager).setProcesses(Arrays.asList(process(app, IMPORTANCE_FOREGROUND_SERVICE)));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Screen off while another app is in front opens the one-pixel activity.
        Intent pixel = shadowOf(app).getNextStartedActivity();
        assertEquals(OnePixelActivity.class.getName(), pixel.getComponent().getClassName());
        OnePixelActivity activity = Robolectric.buildActivity(OnePixelActivity.class, pixel).setup().get();
        assertEquals(1, activity.getWindow().getAttributes().width);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // Screen on finishes the pixel activity.
        assertTrue(activity.isFinishing());
        // the app was not on top when the screen went off, so the launcher comes back
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // the app in front when the screen goes off stays in front when it comes on
        shadowOf(manager).setProcesses(Arrays.asList(process(app, IMPORTANCE_FOREGROUND)));
        // Both broadcasts are sent before idling, so they are handled back to back. Only the pixel
        // activity starts, and no home intent follows it.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OnePixelActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());

        // After destroy, screen off starts nothing, so the screen receiver does not outlive the
        // service.
        controller.destroy();
        assertTrue(logged("onStop"));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notificationTapBeforeTheProfileExistsGoesBackToTheProfileScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same service start as above, but no profile has been entered yet.
        ServiceController<LocalService> controller = Robolectric.buildService(LocalService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(controller.get()).getLastForegroundNotification().contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap opens an activity that finishes at once and starts SplashActivity; Splash's two
        // second timer then leads to the profile screen.
        assertTrue(Screens.follow(Duration.ZERO).isFinishing());
        assertTrue(Screens.follow(Duration.ZERO) instanceof SplashActivity);
        assertTrue(Screens.follow(Duration.ofSeconds(2)) instanceof EnterInfoActivity);
    }

    @Test
    public void customNotificationTapSendsItsIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // An explicit mutability flag is required when creating PendingIntents on recent Android
        // releases.
        PendingIntent tap = PendingIntent.getActivity(app, 0, new Intent(app, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = NotificationUtils.Companion.buildCustomNotification(app,
                new RemoteViews(app.getPackageName(), R.layout.activity_remind_notification), "title", "", R.mipmap.ic_launcher, tap);
        // The builder must attach the given tap intent unchanged.
        assertEquals(tap, notification.contentIntent);
    }

    /**
     * A process entry with this app's package, its own pid and the given importance, which is what
     * the foreground checks compare against.
     */
    private static ActivityManager.RunningAppProcessInfo process(Application app, int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = importance;
        return process;
    }

    /**
     * Searches the captured log for an exact message under the DrinkApplication tag; any earlier
     * match in the same test also counts.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DrinkApplication")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
