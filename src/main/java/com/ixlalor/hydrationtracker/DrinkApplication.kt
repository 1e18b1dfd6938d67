/*
 * Prepares the app process at start-up. It polls ActivityManager until it knows its own process
 * name, and then does the rest only in the main process, meaning a name without ':'. There it
 * initialises MMKV and builds the ObjectBox model for five entities, opening the shared store. It
 * also starts KeepLive's foreground work, wires up the Google, Firebase, Facebook and Adjust SDKs,
 * and records the first launch time once. Other code reads the resulting handles from this class's
 * fields and from the BoxStoreHolder and FirebaseEventSender holders. Adjust session tracking
 * relies on the private callbacks class, which is registered last.
 */
package com.ixlalor.hydrationtracker

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import analytics.core.Analyticer
import app.hydration.AppLifecycleLogger
import app.hydration.BoxStoreHolder
import app.hydration.sound.FirebaseEventSender
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvabex.keepdrinking.KeepLive
import com.garvabex.keepdrinking.config.ForegroundNotification
import com.ixlalor.hydrationtracker.dao.DeepBreathSchedule_
import com.ixlalor.hydrationtracker.dao.User_
import com.ixlalor.hydrationtracker.home.DrinkedWater_
import com.ixlalor.hydrationtracker.home.WaterVolume_
import com.ixlalor.hydrationtracker.settings.reminder_schedule.Schedule_
import com.tencent.mmkv.MMKV
import app.shared.lib.utils.DateUtils
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import io.objectbox.model.EntityFlags
import io.objectbox.model.PropertyFlags
import io.objectbox.model.PropertyType

class DrinkApplication: Application() {

    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * These lateinit properties are assigned only in the main process, so reading them in a ':'
     * sub-process throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var analytics: GoogleAnalytics
        lateinit var tracker: Tracker
    }

    override fun onCreate() {
        super.onCreate()

        val context = applicationContext
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var currProcessName = ""


        // wait until the name of the current process is known
        while (true) {

            // The process list can be null or empty this early, in which case the loop sleeps and
            // polls again.
            if (am?.runningAppProcesses != null && am.runningAppProcesses.size > 0) {
                for (info in am.runningAppProcesses) {
                    // The current process is found by matching its pid.
                    if (info.pid == Process.myPid()) {
                        currProcessName = info.processName
                        break
                    }
                }
            }
            if (!TextUtils.isEmpty(currProcessName)) {
                break
            } else {
                try {
                    // Each failed poll delays start-up by 100 ms, so three misses hold onCreate
                    // for about 300 ms.
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        // initialise only in the main process, not in the ":"-suffixed sub processes
        if ((TextUtils.isEmpty(currProcessName) || !currProcessName.contains(":"))) {
            // Analyticer runs on its own thread, so onCreate does not wait for it and it runs
            // alongside the setup below.
            Thread(Runnable { Analyticer.initialize(this) }).start()

            MMKV.initialize(this) // should be called before any other function


            val builder = ModelBuilder()
            // The last entity id pair equals DeepBreathSchedule's pair (id 8), the highest entity
            // declared below, so a new entity needs this raised in step.
            builder.lastEntityId(8, 1441200869207904065L)
            // No indexes or relations are declared, so both last ids are zero.
            builder.lastIndexId(0, 0L)
            builder.lastRelationId(0, 0L)

            val userEntity = builder.entity("User")
            // Each id call takes a local id and a uid. The last property id (8) matches
            // recommendWater, this entity's highest property.
            userEntity.id(1, 3281821208467119813L).lastPropertyId(8, 435660385544984879L)
            userEntity.property("id", PropertyType.Long.toInt()).id(1, 4084531882205579582L)
                    .flags(PropertyFlags.ID)
            // NON_PRIMITIVE_TYPE marks gender, weight and recommendWater as boxed, nullable values
            // rather than primitives.
            userEntity.property("gender", PropertyType.Int.toInt())
                    .id(4, 1506772499656510433L).flags(PropertyFlags.NON_PRIMITIVE_TYPE)
            userEntity.property("weight", PropertyType.Int.toInt())
                    .id(5, 1382997578634644184L).flags(PropertyFlags.NON_PRIMITIVE_TYPE)
            // wakeUp and sleep carry no NOT_NULL flag, so they may be stored as null.
            userEntity.property("wakeUp", PropertyType.Date.toInt())
                    .id(6, 2746091370605650975L)
            userEntity.property("sleep", PropertyType.Date.toInt())
                    .id(7, 3962169378798339886L)
            userEntity.property("recommendWater", PropertyType.Int.toInt())
                    .id(8, 435660385544984879L).flags(PropertyFlags.NON_PRIMITIVE_TYPE)
            userEntity.entityDone()

            val scheduleEntity = builder.entity("Schedule")
            scheduleEntity.id(7, 477191985453311678L).lastPropertyId(3, 7505756256923847592L)
                .flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR)
            scheduleEntity.property("id", PropertyType.Long.toInt()).id(1,7746175942126027948L)
                .flags(PropertyFlags.ID)

            scheduleEntity.property("time", PropertyType.Long.toInt()).id(2,5493670913110485393L)
                .flags(PropertyFlags.NOT_NULL)
            scheduleEntity.property("checked", PropertyType.Bool.toInt()).id(3,7505756256923847592L)
                .flags(PropertyFlags.NOT_NULL)
            scheduleEntity.entityDone()

            val waterValumeEntity = builder.entity("WaterVolume")
            waterValumeEntity.id(6, 3265721500028092961L).lastPropertyId(2, 5463433823915509535L)
                .flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR)
            waterValumeEntity.property("id", PropertyType.Long.toInt()).id(1, 8753912162627729814L)
                .flags(PropertyFlags.ID)
            waterValumeEntity.property("volume", PropertyType.Int.toInt()).id(2, 5463433823915509535L)
                .flags(PropertyFlags.NOT_NULL)
            waterValumeEntity.entityDone()

            val drinkedWaterEntity = builder.entity("DrinkedWater")
            drinkedWaterEntity.id(5, 7744294938940650434L).lastPropertyId(3, 8076703024618330201L)
                .flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR)
            drinkedWaterEntity.property("id", PropertyType.Long.toInt()).id(1, 5605134084924894717L)
                .flags(PropertyFlags.ID)
            drinkedWaterEntity.property("time", PropertyType.Date.toInt()).id(2, 1590075524309784850L)
            drinkedWaterEntity.property("volume", PropertyType.Int.toInt()).id(3, 8076703024618330201L)
                .flags(PropertyFlags.NOT_NULL)
            drinkedWaterEntity.entityDone()

            val deepBreadhSheduleEntity = builder.entity("DeepBreathSchedule")
            deepBreadhSheduleEntity.id(8, 1441200869207904065L).lastPropertyId(4, 5103442712580540400L)
                .flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR)
            deepBreadhSheduleEntity.property("id", PropertyType.Long.toInt()).id(1, 3498714205861108021L)
                .flags(PropertyFlags.ID)
            deepBreadhSheduleEntity.property("time", PropertyType.Long.toInt()).id(2, 2643565200448535118L)
                .flags(PropertyFlags.NOT_NULL)
            deepBreadhSheduleEntity.property("checked", PropertyType.Bool.toInt()).id(3, 587040623450156214L)
                .flags(PropertyFlags.NOT_NULL)
            deepBreadhSheduleEntity.property("title", PropertyType.String.toInt()).id(4, 5103442712580540400L)
            deepBreadhSheduleEntity.entityDone()

            // The model is built only after every entity has called entityDone.
            val model = builder.build()

            val boxStoreBuilder = BoxStoreBuilder(model)
            // The generated entity info for the same five entities is registered here, so the
            // model above and these registrations must describe the same set.
            boxStoreBuilder.entity(User_.__INSTANCE)
            boxStoreBuilder.entity(Schedule_.__INSTANCE)
            boxStoreBuilder.entity(WaterVolume_.__INSTANCE)
            boxStoreBuilder.entity(DrinkedWater_.__INSTANCE)
            boxStoreBuilder.entity(DeepBreathSchedule_.__INSTANCE)
            // The store is published through a global holder, which other code reads, and it
            // exists only in the main process.
            BoxStoreHolder.boxStore = boxStoreBuilder
                .androidContext(applicationContext).build()

            // KeepLive.startWork below receives this run mode.
            val mRunMode = KeepLive.RunMode.ROGUE

            // The persistent notification has the title string and an empty body, and its click
            // callback opens MainActivity.
            val mForegroundNotification = ForegroundNotification(
                getString(R.string.notification_staying_hydrated_title),
                "",
                R.mipmap.ic_launcher
            ) { context, intent ->
                if (DateUtils.getCurrentProcessNamed() != null) {
                    val intent = Intent(this, MainActivity::class.java)
                    // The activity is started from the application context, not an Activity, so
                    // FLAG_ACTIVITY_NEW_TASK is required.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }

            // The logger is handed to KeepLive together with the mode and the notification.
            val mAppLifecycleLogger = AppLifecycleLogger(this)

            // keep-alive service, started only in the main process
            KeepLive.startWork(this, mRunMode, mForegroundNotification, mAppLifecycleLogger)

            // google analytics

            analytics = GoogleAnalytics.getInstance(this)
            // The tracker takes its settings from the global_tracker XML resource.
            tracker = analytics.newTracker(R.xml.global_tracker)
            // firebase
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            // The Firebase instance is shared with FirebaseEventSender through a static field for
            // later event sends.
            FirebaseEventSender.analytics = firebaseAnalytics

            // first start time
            if (MMKV.defaultMMKV().getLong("first_start_time", 0L) <= 0L) MMKV.defaultMMKV()
                .putLong("first_start_time", System.currentTimeMillis())
            // Facebook Audience Network
            AudienceNetworkAds.initialize(this)

            // Adjust
            val appToken = "YOUR_ADJUST_APP_TOKEN"
            // The production environment is paired with VERBOSE logging, so the Adjust SDK logs in
            // detail even in production.
            val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
            val config = AdjustConfig(this, appToken, environment)
            config.setLogLevel(LogLevel.VERBOSE)
            Adjust.onCreate(config)
            // The callbacks are registered only after Adjust.onCreate, so every forwarded resume
            // and pause reaches an initialised SDK.
            registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        }
    }


    /**
     * Only activity resume and pause are forwarded to Adjust, and the other lifecycle events are
     * ignored.
     */
    private class AdjustLifecycleCallbacks() :
        ActivityLifecycleCallbacks {


        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityResumed(activity: Activity) {
            // Resuming any activity tells Adjust a session is in the foreground.
            Adjust.onResume()

        }

        /**
         * Pausing any activity tells Adjust the app may be going to the background.
         */
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()

        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }
    }
}
