/*
 * Application subclass that builds process-wide services at startup and tracks whether the app is
 * visible so it can send chat presence. onCreate creates the bitmap cache first, then intApp sets
 * the static instance, the Retrofit clients, Fresco, the process lifecycle observer and the chat
 * connection, and then registers the session receiver, crash reporting, the timer, the update
 * check, Realm and the activity callbacks. Two visibility signals are kept. isBackground follows
 * ProcessLifecycleOwner. applicationBackgrounded follows activity pause and resume with a delay,
 * and only that second signal sends presence.
 */
package com.dornevan.android.lifecycle

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDexApplication
import com.crashlytics.android.Crashlytics
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.firebase.FirebaseApp
import com.google.gson.GsonBuilder
import com.dornevan.android.DornevanChat
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.core.UserPreference
import com.dornevan.android.core.webcalls.HeaderInterceptor
import com.dornevan.android.db.repo.UserRepo
import com.dornevan.android.ui.LoginActivity
import com.dornevan.android.utils.AppUpdate
import com.dornevan.android.xmpp.FireDB
import com.zhuinden.monarchy.Monarchy
import io.fabric.sdk.android.Fabric
import io.realm.RealmConfiguration
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class ApplicationWrapper : MultiDexApplication(), LifecycleObserver, Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Null until intApp runs; UserRepo and MyReceiver cast it to Context, so they depend on it
         * being set.
         */
        var instance: ApplicationWrapper? = null
        @JvmName("instance") fun getInstance() = instance

        var retrofit: Retrofit? = null

        var translateRetrofit: Retrofit? = null

        /**
         * Created before anything else in onCreate; until then the add and get calls do nothing
         * and return null.
         */
        private var mMemoryCache: LruCache<String, Bitmap>? = null
        /**
         * Holds the last resumed BaseActivity; any pause sets it to null.
         */
        private var currentActivityReference: WeakReference<Activity>? = null
        /**
         * Starts true so that the first BaseActivity resume counts as entering the foreground and
         * sends available presence.
         */
        private val applicationBackgrounded = AtomicBoolean(true)
        /**
         * Delay in milliseconds before a pause is treated as leaving the app.
         */
        private var INTERVAL_BACKGROUND_STATE_CHANGE = 750L

        /**
         * The first bitmap stored under a key is kept; later calls with the same key do not
         * replace it.
         */
        fun addBitmapToMemoryCache(key: String, bitmap: Bitmap) {
            if (getBitmapFromMemCache(key) == null) {
                mMemoryCache?.put(key, bitmap)
            }
        }

        fun getBitmapFromMemCache(key: String): Bitmap? {
            return mMemoryCache?.get(key)
        }
    }


    var isBackground: Boolean = true

    override fun onCreate() {
        super.onCreate()

        initImageCache()

        FirebaseApp.initializeApp(this)
        intApp()

        initReceivers()

        Fabric.with(this, Crashlytics())

        // Uses a daemon Timer that first runs PresenceTimer at once and then every 10000 ms.
        startTimer()

        AppUpdate.getInstance(this).getUpdateInfo()

        Monarchy.init(this)
        // deleteRealmIfMigrationNeeded makes Realm delete its file instead of migrating when the
        // stored schema differs, so local Realm data is lost then.
        Monarchy.setDefaultConfiguration(RealmConfiguration.Builder()
                .schemaVersion(44)
                .deleteRealmIfMigrationNeeded()
                .build())

        registerActivityLifecycleCallbacks(this)
    }

    private fun startTimer() {
        val presenceTimer = PresenceTimer()
        val timer = Timer(true)
        timer.scheduleAtFixedRate(presenceTimer, 0, 10000)
    }

    private fun initReceivers() {
        println("BROADCAST - Session conflict - INIT")
        val sessionRec = MyReceiver()
        // LocalBroadcastManager delivers only broadcasts sent inside this process with the action
        // SESSION_CONFLICT.
        LocalBroadcastManager.getInstance(this).registerReceiver(sessionRec, IntentFilter("SESSION_CONFLICT"))
    }


    private class MyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            println("BROADCAST - Session conflict - received")
            UserPreference.getInstance().logOut()
            // The wipe runs in the background and may still be running when LoginActivity appears.
            UserRepo.instance.clearAllUserData()


            val dialogIntent = Intent(context, LoginActivity::class.java)
            // NEW_TASK is needed because a non-activity context starts the activity, and
            // CLEAR_TASK drops the existing back stack.
            dialogIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            ContextCompat.startActivity(instance as Context, dialogIntent, null)
        }
    }


    private fun intApp() {
        instance = this

        val gson = GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()

        val clientBuilder = OkHttpClient.Builder()
        // One builder is used for both clients, so translate requests also pass through
        // HeaderInterceptor.
        clientBuilder.addInterceptor(HeaderInterceptor())

        retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("dornevan.api.url", "https://api.chat-service.example/api/v1/"))
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

        translateRetrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("dornevan.translate.url", "https://translation.googleapis.com/"))
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

        val imagePipelineConfig = ImagePipelineConfig.newBuilder(applicationContext).setDownsampleEnabled(true).build()


        Fresco.initialize(applicationContext, imagePipelineConfig)


        val lifecycleOwner  = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycle.addObserver(this)

        connectToChat()
        FireDB.getInstance(this)
    }

    fun connectToChat() {
        // Connects only when a token is stored; the method is public so it can be called again
        // later.
        if(UserPreference.getInstance().accessToken.isNotEmpty()){
            DornevanChat.getInstance(this).connect()
        }
    }

    private fun initImageCache() {
        // Get max available VM memory, exceeding this amount will throw an
        // OutOfMemory exception. Stored in kilobytes as LruCache takes an
        // int in its constructor.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()

        // Use 1/8th of the available memory for this memory cache.
        val cacheSize = maxMemory / 8

        mMemoryCache = object : LruCache<String, Bitmap>(cacheSize) {
            override fun sizeOf(key: String, bitmap: Bitmap): Int {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.byteCount / 1024
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        isBackground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        isBackground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroyed() {
        isBackground = true
    }

    private fun determineForegroundStatus() {
        if (applicationBackgrounded.get()) {
            onEnterForeground()
            applicationBackgrounded.set(false)
        }
    }

    /**
     * Example: activity A pauses, which clears the reference and posts a 750 ms check. If B
     * resumes within that time and sets the reference again, the check sees it non-null and sends
     * no unavailable presence.
     */
    private fun determineBackgroundStatus() {
        // A Handler with no arguments binds to the current looper, which is the main looper
        // because activity callbacks call this.
        Handler().postDelayed(
                {
                    if (!applicationBackgrounded.get() && currentActivityReference == null) {
                        applicationBackgrounded.set(true)
                        onEnterBackground()
                    }
                },
                INTERVAL_BACKGROUND_STATE_CHANGE)
    }

    private fun onEnterForeground() {
        DornevanChat.getInstance(this).sendAvailablePresence()
    }

    private fun onEnterBackground() {
        DornevanChat.getInstance(this).sendUnavailablePresence()
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivityReference = null
        determineBackgroundStatus()
    }

    override fun onActivityResumed(activity: Activity) {
        // Only BaseActivity resumes count, but a pause of any activity clears the reference.
        if (activity is BaseActivity) {
            currentActivityReference = WeakReference(activity)
            determineForegroundStatus()

        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    class PresenceTimer : TimerTask() {

        override fun run() {
        }
    }
}
