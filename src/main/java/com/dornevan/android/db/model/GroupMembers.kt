/*
 * Extends GroupMember with contact display fields and derives a group member row's label, action
 * text and visibility flags from isAdmin and from whether userId matches the stored user name.
 */
package com.dornevan.android.db.model

import com.dornevan.android.core.UserPreference

open class GroupMembers : GroupMember() {
    var contactName: String? = null
    var contactFirstName: String? = null
    var contactProfile: String? = null

    fun isMe(): Boolean {
        return userId == UserPreference.getInstance().userName
    }

    fun displayText(): String {
        return if (isAdmin) "Admin" else ""
    }

    /**
     * An admin viewing their own entry gets "Resign", any other admin gets "Remove Admin", and a
     * non-admin gets "Remove".
     */
    fun removeText(): String {
        return if (isAdmin && isMe())
            "Resign"
        else
            if (isAdmin) {
                "Remove Admin"
            } else
                "Remove"

    }

    fun makeAdminVisibility(): Boolean {
        return !isAdmin
    }

    fun removeVisibility(): Boolean {
        return true
    }
}
