/*
 * Keeps three executors for the whole app. Disk work runs on a single thread, one task at a time
 * in order. Network work uses a fixed pool of THREAD_COUNT threads. Main-thread work is posted to
 * a Handler. One lazily created instance serves every caller.
 */
package com.dornevan.android.utils

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutors private constructor(
    private val mDiskIO: Executor,
    private val mNetworkIO: Executor,
    private val mMainThread: Executor
) {

    fun diskIO(): Executor {
        return mDiskIO
    }

    fun networkIO(): Executor {
        return mNetworkIO
    }

    fun mainThread(): Executor {
        return mMainThread
    }

    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(THREAD_COUNT), MainThreadExecutor()
    )

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // post returns at once; the task runs later on the main looper.
            mainThreadHandler.post(command)
        }
    }

    companion object {
        private val THREAD_COUNT = 3

        val instance by lazy {
            AppExecutors()
        }
        @JvmName("instance") fun getInstance() = instance
    }
}
