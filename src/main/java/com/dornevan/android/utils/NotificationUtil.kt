/*
 * Defines the string group key used for message notifications, plus a pushNotification entry
 * point.
 */
package com.dornevan.android.utils

object NotificationUtil {

    const val GROUP_KEY_MESSAGES = "com.dornevan.notification.message.group"

    fun pushNotification() {
    }
}
