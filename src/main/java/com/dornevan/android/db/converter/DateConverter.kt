/*
 * Converts between nullable epoch-millisecond Long values and java.util.Date, passing null through
 * in both directions.
 */
package com.dornevan.android.db.converter

import java.util.Date

object DateConverter {
    fun toDate(timestamp: Long?): Date? {
        return if (timestamp == null) null else Date(timestamp)
    }

    fun toTimestamp(date: Date?): Long? {
        return if (date != null) date.time else null
    }
}
