/*
 * Realm-stored group keyed by a Long id, with a name and an Int createdOn stored under a column of
 * the same name.
 */
package com.dornevan.android.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class Group : RealmObject() {
    @PrimaryKey
    open var id : Long = 0
        get() = field
        set(value) {field = value}
    open var name :String = ""
        get() = field
        set(value) {field = value}
    @RealmField(name = "createdOn")
    open var createdOn : Int = 0
        get() = field
        set(value) {field = value}

}
