/*
 * On each timer tick, posts a status-label refresh to the chat activity's UI thread, skipping
 * ticks while no roster is loaded.
 */
package com.dornevan.android.ui

import java.util.TimerTask

class ChatStatusTimerTask(val activity: ChatActivity) : TimerTask() {

    override fun run() {
        if (activity.roster == null) return
        try {
            activity.runOnUiThread(StatusUpdateRunnable(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
