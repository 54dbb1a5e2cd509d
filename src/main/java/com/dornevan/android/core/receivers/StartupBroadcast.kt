/*
 * Broadcast receiver whose onReceive does nothing, so its broadcast triggers no work here.
 */
package com.dornevan.android.core.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class StartupBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
