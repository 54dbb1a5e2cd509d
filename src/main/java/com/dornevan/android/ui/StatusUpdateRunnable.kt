/*
 * Refreshes the chat title's status label on the UI thread: hidden when lastSeen is zero,
 * otherwise showing "Online" or a relative last-seen time.
 */
package com.dornevan.android.ui

import android.view.View
import android.widget.TextView

import com.dornevan.android.R
import com.dornevan.android.utils.getRelativeTimeString

class StatusUpdateRunnable(private val task: ChatStatusTimerTask) : Runnable {
    override fun run() {
        // The status label is left untouched while the typing state is set.
        if (task.activity.isTyping) return
        task.activity.findViewById<TextView>(R.id.titleStatus).visibility =
            if (task.activity.roster?.lastSeen == 0L) View.GONE else View.VISIBLE
        task.activity.findViewById<TextView>(R.id.titleStatus).text =
            if (task.activity.roster!!.isOnline) "Online" else getRelativeTimeString(
                task.activity.roster!!.lastSeen
            )
    }
}
