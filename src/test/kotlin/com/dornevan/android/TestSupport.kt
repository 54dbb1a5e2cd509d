package com.dornevan.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.soloader.SoLoader
import org.robolectric.Shadows.shadowOf
import standin.server.WebServer
import java.io.File
import java.time.Duration
import java.nio.file.Files

/** What every app-level test and the start need before ApplicationWrapper.onCreate runs. */
object TestSupport {
    private var started = false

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
        if (started) return
        started = true
        WebServer.start()
        System.setProperty("dornevan.storage.dir", Files.createTempDirectory("storage").toString())
    }

    /** Runs the main looper, letting background work (web calls, workers) post back, until [done]. */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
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
}
