package com.dornevan.android.db.model

class Contact {
    var id: Int = 0
    var firstName: String? = null
    var userName: String? = null
    var lastName: String? = null
    var mobile: String? = null
    var ejabberdId: String? = ""
    var avatarURL: String? = null
    var email: String? = null
    var status: String? = null
    var hasAccount: Boolean = false
    var isBlocked: Boolean = false
    var ejabberdName: String? = null
    var lastMessage: String? = null
    var unreadMessageCount: String? = null
    var isTyping: Boolean = false
    /**
     * Chooser state only; not a column.
     */
    var isSelected: Boolean = false
}
