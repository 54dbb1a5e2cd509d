/*
 * Holds one conversation's display and status fields as mutable, defaulted properties, so an
 * instance needs no constructor arguments and can be filled in afterwards.
 */
package com.dornevan.android.db.model

open class MessageDialog {
    var id: Int=0
    var name: String ?=null
    var mobile: String?=null
    var unreadMessageCount: Int?=null
    var avatarURL: String?=null
    var isTyping: Boolean=false
    var lastMessage: String?=null
    /**
     * Nullable, yet it starts at zero rather than null.
     */
    var lastMessageTime: Long ?=0
    var isGroup: Boolean=false
    var isprivate: Boolean=false
    var ejabberdId: String? = null
    var isMember = true
    var subject: String? = null
}
