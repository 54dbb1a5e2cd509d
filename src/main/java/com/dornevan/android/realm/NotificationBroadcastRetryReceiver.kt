/*
 * Handles a retry broadcast by cancelling the same fixed-id notification that the dismiss receiver
 * clears, then queuing one BackupMessages work run. That run gets empty input data and waits until
 * the device has a connected network.
 */
package com.dornevan.android.realm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class NotificationBroadcastRetryReceiver: BroadcastReceiver() {
    private var notificationId = 987123

    override fun onReceive(context: Context?, intent: Intent?) {
        if(context != null) {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.cancel(notificationId)
            val data = Data.Builder().build()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build()

            val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(BackupMessages::class.java)
                .setInputData(data)
                .setConstraints(constraints)
                .build()
            // Each broadcast enqueues a new, separate request, because this is not queued as
            // unique work.
            WorkManager.getInstance(context).enqueue(workRequest)

        }
    }

}
