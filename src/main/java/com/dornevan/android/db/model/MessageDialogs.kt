package com.dornevan.android.db.model

/**
 * A dialogs row with the contact's names joined in.
 */
class MessageDialogs : MessageDialog() {
    var contactName: String? = null
    var contactFirstName: String? = null
}
