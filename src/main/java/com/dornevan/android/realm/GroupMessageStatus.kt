/*
 * Realm row that tracks one message's state for one receiver in a group, keyed by a String id.
 * Send, deliver, read and fail are four separate flags that all start false. Nothing here orders
 * them or stops several of them from being true at once.
 */
package com.dornevan.android.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class GroupMessageStatus : RealmObject() {
    @PrimaryKey
    @RealmField(name = "id")
    open var id : String = ""
        get() = field
        set(value) { field = value }
    @RealmField(name = "messageID")
    open var messageID : Long = 0
        get() = field
        set(value) { field = value }
    /**
     * Holds a group id as a Long, the same type as Group.id.
     */
    @RealmField(name = "group")
    open var group : Long = 0
        get() = field
        set(value) { field = value }
    @RealmField(name = "receiver")
    open var receiver : String = ""
        get() = field
        set(value) { field = value }
    @RealmField(name = "didSend")
    open var didSend : Boolean = false
        get() = field
        set(value) { field = value }

    @RealmField(name = "didDeliver")
    open var didDeliver : Boolean = false
        get() = field
        set(value) { field = value }

    @RealmField(name = "didRead")
    open var didRead : Boolean = false
        get() = field
        set(value) { field = value }

    @RealmField(name = "didFail")
    open var didFail : Boolean = false
        get() = field
        set(value) { field = value }
}
