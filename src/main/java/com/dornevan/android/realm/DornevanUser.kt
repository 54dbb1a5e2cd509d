/*
 * Stores one chat contact or group, keyed by its mobile value; two records with the same mobile
 * compare equal whatever their other fields hold.
 */
package com.dornevan.android.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class DornevanUser : RealmObject() {

    /**
     * Column names for queries; FIELD_ID names the primary key column.
     */
    companion object {
        @JvmStatic
        val FIELD_HAS_ACCOUNT = "hasAccount"
        @JvmStatic
        val FIELD_NAME = "name"
        @JvmStatic
        val FIELD_ID = "mobile"
    }

    var hasAccount = false

    var userName = ""

    var name: String? = null

    var nickName: String? = null

    @PrimaryKey
    var mobile: String? = null

    var photoUrlString: String? = null

    var latestMessageID: String? = null

    var latestMessageTime: Date? = null

    var lastOnlineDate: Date? = null

    var unreadCount = 0.toLong()

    var groupID = 0.toLong()

    var isSelf = false

    var isGroup = false

    var isOnline = false

    override fun equals(other: Any?): Boolean {
        return other is DornevanUser && mobile == other.mobile
    }

    /**
     * Hashes only mobile, which keeps it in step with equals; a null mobile hashes to 0 under
     * Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = mobile.hashCode()
        result = 31 * result + mobile.hashCode()
        return result
    }
}
