/*
 * Realm row that ties a member user name to a group id and is keyed by a String id. Admin status
 * is held twice, as the isAdmin flag and as the admin string.
 */
package com.dornevan.android.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class GroupMembers : RealmObject() {
    @PrimaryKey
    open var id : String = ""
        get() = field
        set(value) {field = value}

    @RealmField("groupID")
    open var groupID : Long = 0
        get() = field
        set(value) {field = value}

    @RealmField("memberUserName")
    open var memberUserName : String = ""
        get() = field
        set(value) {field = value}

    @RealmField("isAdmin")
    open var isAdmin : Boolean = false
        get() = field
        set(value) {field = value}

    /**
     * Separate from isAdmin; neither setter changes the other.
     */
    open var admin : String = ""
        get() = field
        set(value) {field = value}
}
