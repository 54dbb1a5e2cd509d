/*
 * Turns epoch millis into chat time labels measured against the device's current clock and default
 * time zone.
 */
package com.dornevan.android.utils

import android.text.format.DateFormat
import android.text.format.DateUtils
import java.util.Calendar

fun getRelativeTimeString(millis: Long): String {

    val messageTime = Calendar.getInstance()
    messageTime.timeInMillis = millis

    val currentTime = Calendar.getInstance()
    // Whole minutes, truncated, in either direction, so 59 seconds in the past or the future both
    // give 0 and show "Just now".
    val minDiff = (currentTime.time.time - messageTime.time.time) / (60 * 1000)

    return when {
        Math.abs(minDiff) < 1 -> "Just now"

        // Only the Calendar.HOUR field (0–11) is compared here, not the date.
        currentTime.get(Calendar.HOUR) == messageTime.get(Calendar.HOUR) -> {
            "" + DateUtils.getRelativeTimeSpanString(millis)
        }
        DateUtils.isToday(millis) -> {
            "Today " + DateFormat.format("h:mm aa", messageTime)
        }

        // Adding one day and testing for today picks out times from the previous calendar day.
        DateUtils.isToday(millis + DateUtils.DAY_IN_MILLIS) -> {
            "Yesterday " + DateFormat.format("h:mm aa", messageTime)
        }
        else -> {
            DateFormat.format("dd/MM/yy h:mm aa", messageTime).toString()
        }
    }

}

fun getFormattedDate(timeInMillis: Long): String {
    val messageTime = Calendar.getInstance()
    messageTime.timeInMillis = timeInMillis

    return when {
        // Same-day times show just the clock time.
        DateUtils.isToday(timeInMillis) -> {
            "" + DateFormat.format("h:mm aa", messageTime)
        }

        // If the time plus one day falls today, the time was yesterday.
        DateUtils.isToday(timeInMillis + DateUtils.DAY_IN_MILLIS) -> {
            "Yesterday " + DateFormat.format("h:mm aa", messageTime)
        }
        else -> {
            DateFormat.format("dd/MM/yy", messageTime).toString()
        }
    }

}

fun isTimeDifferenceLessThan5(from: Long? = 0, to: Long? = 0): Boolean {

    // A null bound counts as 0. Integer division truncates, so 299,999 ms gives 4 minutes (true)
    // and 300,000 ms gives 5 (false). The absolute value makes the argument order irrelevant.
    val timeDiff = (to ?: 0L) - (from ?: 0L)
    var minutes = (timeDiff / (1000 * 60))
    println("Time from : $from")
    println("Time from : $to")
    println("Time diff : $timeDiff")
    return Math.abs(minutes) < 5
}
