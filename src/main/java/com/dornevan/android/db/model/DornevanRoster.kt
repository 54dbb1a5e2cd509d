package com.dornevan.android.db.model

/**
 * Presence of one peer. The key follows ejabberdId, as no caller sets id and the roster insert
 * and update go by id.
 */
class DornevanRoster {
    var id: Int = 0
    var ejabberdId: String? = null
        set(value) {
            field = value
            id = value?.hashCode() ?: 0
        }
    var isOnline: Boolean = false
    var status: String? = null
    var lastSeen: Long = 0
    var isBlocked: Boolean = false
}
