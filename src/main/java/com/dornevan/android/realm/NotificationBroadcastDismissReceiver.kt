/*
 * Removes the app's notification with a fixed id when a broadcast arrives, ignoring the intent's
 * contents, and does nothing if no context is given.
 */
package com.dornevan.android.realm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

class NotificationBroadcastDismissReceiver: BroadcastReceiver() {
    private var notificationId = 987123

    override fun onReceive(context: Context?, intent: Intent?) {
        if(context != null) {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.cancel(notificationId)
        }
    }
}
