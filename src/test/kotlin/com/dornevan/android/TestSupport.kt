package com.dornevan.android

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dornevan.android.core.UserPreference
import com.dornevan.android.core.webcalls.APIResult
import com.dornevan.android.core.webcalls.WebInterface
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.models.Profile
import com.dornevan.android.models.result.OTPResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkManagerInitializer
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.facebook.soloader.SoLoader
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import standin.server.WebServer
import java.io.File
import java.time.Duration
import java.nio.file.Files

/** What every app-level test and the start need before ApplicationWrapper.onCreate runs. */
object TestSupport {
    private var started = false
    private var urls = listOf<Pair<String, String>>()

    /** The stand-in web server on 127.0.0.1, storage in a temporary folder, Fresco's test mode. */
    @JvmStatic
    fun startStandIns() {
        SoLoader.setInTestMode()
        // Retrofit picks its platform once, by the VM's name: as on a device, its callbacks then
        // run on the main thread
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        if (!started) {
            started = true
            WebServer.start()
            urls = listOf("dornevan.api.url", "dornevan.translate.url").map { it to System.getProperty(it) }
            System.setProperty("dornevan.storage.dir", Files.createTempDirectory("storage").toString())
        }
        // each Robolectric sandbox has its own server: point the app at this one
        urls.forEach { (key, url) -> System.setProperty(key, url) }
    }

    /**
     * What a device does around the app that Robolectric doesn't: runs the manifest's providers (the
     * initialisers of WorkManager and the process lifecycle, which a merged manifest brings) and
     * reports the network as validated, so work that needs a connection runs. Call in @Before.
     */
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        // a new process: the process lifecycle starts over, whatever screens earlier tests left open
        val owner = ProcessLifecycleOwner.get()
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            (owner.lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            if (it.name == WorkManagerInitializer::class.java.name) {
                // WorkManager is once per process: each test's application gets its own, on an in-memory database
                val config = Configuration.Builder().build()
                WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
            } else {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        }
        val net = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance()
                .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
    }

    /** Runs the main looper, letting background work (web calls, workers) post back, until [done]. */
    fun waitUntil(timeoutMs: Long = 60000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun savePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs one web call of the app and waits for its answer; a failure throws with its message. */
    fun call(block: (WebInterface) -> Unit): APIResult<*> {
        var result: APIResult<*>? = null
        var failure: String? = null
        block(WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result2: APIResult<*>, statusCode: Int) { result = result2 }
            override fun onFail(message: String, statusCode: Int) { failure = message }
        }))
        waitUntil { result != null || failure != null }
        return result ?: throw AssertionError(failure)
    }

    /**
     * A signed-in user as LoginActivity and RegistrationActivity leave one (their own tests go through
     * the screens): the server's code for the number, registration when new, tokens and profile
     * stored, chat connected.
     */
    fun signIn(number: String, name: String): Profile {
        call { it.submitPhone(number, "+1") }
        val otp = call { it.submitOTP(number, "+1", WebServer.lastOtp("+1$number")) }
        UserPreference.instance.accessToken = otp.token as String
        UserPreference.instance.mesiboToken = otp.mesiboToken as String
        if ((otp.data as OTPResult).newUser)
            call { it.registerUser(Profile().apply { fullName = name; email = "$number@mail.example"; language = 1 }) }
        val profile = call { it.getProfile() }.data as Profile
        UserPreference.instance.saveUserData(profile)
        ApplicationWrapper.instance!!.connectToChat()
        waitUntil { com.mesibo.api.Mesibo.getConnectionStatus() == 1 }
        return profile
    }
}
