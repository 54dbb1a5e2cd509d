/*
 * Holds one call log entry and derives two display values: isMe, by comparing user with the stored
 * user name on every read, and callDuration, a bracketed label built from duration in seconds.
 */
package com.dornevan.android.db.model

import com.dornevan.android.core.UserPreference

open class CallHistory {
    var id: Int = 0
    var user: String? = ""
    var time: Long = 0
    var callId: Long = 0
    var isOutGoing: Boolean = false
    var isVideo: Boolean = false
    var duration: Int = 0
    var isMissedCall: Boolean = false

    val isMe: Boolean
        get() {
            val pref = UserPreference.getInstance()
            return user == pref.userName
        }

    val callDuration: String
        get() {
            // For example, 3725 splits into 1, 2 and 5 and is shown as "(1h 02m 05s)". Minutes and
            // seconds get a leading zero only after a larger unit, and zero parts are dropped, so
            // 3600 gives "(1h)" and 45 gives "(45s)".
            val hours = duration / 3600
            val minutes = duration % 3600 / 60
            val secs = duration % 60

            if (hours == 0 && minutes == 0 && secs == 0) {
                return if (isMissedCall) "" else "(No answer)"
            }

            val hoursText = if (hours > 0) "" + hours + "h" else ""
            val minutesText = (if (1 <= minutes && 9 >= minutes && hours > 0) "0" else "") + if (minutes > 0) minutes.toString() + "m" else ""
            val secondsText = if (secs == 0 && (hours > 0 || minutes > 0)) "" else (if (secs < 10 && (hours > 0 || minutes > 0)) "0" else "") + secs.toString() + "s"

            return "(" + hoursText +
                    (if (hours > 0 && (minutes > 0 || secondsText.isNotEmpty())) " " else "") +
                    minutesText +
                    (if (minutes > 0 && secondsText.isNotEmpty()) " " else "") +
                    secondsText +
                    ")"
        }
}
