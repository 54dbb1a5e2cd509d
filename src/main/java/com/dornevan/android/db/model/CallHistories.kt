package com.dornevan.android.db.model

/**
 * A call_history row with the contact's picture and names joined in.
 */
class CallHistories : CallHistory() {
    var profilePic: String? = null
    var contactName: String? = null
    var contactFirstName: String? = null
}
