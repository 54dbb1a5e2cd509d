// Stand-in for Anko Commons (org.jetbrains.anko): doAsync and uiThread, as the app calls them.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

object BackgroundExecutor {
    /** Runs the doAsync tasks; tests may swap in a direct executor. */
    var executor: Executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
}

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit) {
    val context = AnkoAsyncContext(WeakReference(this))
    BackgroundExecutor.executor.execute {
        try {
            context.task()
        } catch (thr: Throwable) {
            thr.printStackTrace()
        }
    }
}

/** Runs [f] on the main thread if the receiver is still referenced. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit) {
    val ref = weakRef.get() ?: return
    if (Looper.getMainLooper() == Looper.myLooper()) f(ref) else Handler(Looper.getMainLooper()).post { f(ref) }
}
