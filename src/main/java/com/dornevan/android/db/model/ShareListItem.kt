package com.dornevan.android.db.model

/**
 * A contact or group offered as a share/forward target.
 */
class ShareListItem {
    var name: String? = null
    var avatarURL: String? = null
    var mobile: String? = null
    var mesiboId: String? = null
    var isGroup: Boolean = false
    var isSelected: Boolean = false

    /**
     * A group's mesiboId is its numeric group id.
     */
    val groupId: Long
        get() = if (isGroup) mesiboId?.toLongOrNull() ?: 0 else 0
}
