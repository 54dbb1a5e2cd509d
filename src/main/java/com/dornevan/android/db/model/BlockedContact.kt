package com.dornevan.android.db.model

class BlockedContact {
    var id: Int = 0
    var user: String? = null
    var isBlocked: Boolean = false
    var isBlockedByMe: Boolean = false
}
