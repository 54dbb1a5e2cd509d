/*
 * Realm-stored language with a Gson-mapped name and code; toString, equals and hashCode all use
 * only language_name. Because hashCode follows the same field as equals, two languages with one
 * name but different ids or codes count as one element in a HashSet or one key in a HashMap.
 */
package com.dornevan.android.realm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Language : RealmObject {
    @PrimaryKey
    open var id : Long = 0
        get() = field
        set(value) {field = value}
    @Expose
    @SerializedName("language_name")
    open var language_name : String = ""
        get() = field
        set(value) {field = value}
    @Expose
    @SerializedName("language_code")
    open var language_code : String = ""
        get() = field
        set(value) {field = value}

    /**
     * Realm needs this public no-argument constructor to create instances when it reads them.
     */
    constructor() : super()
    /**
     * Sets only the name; id stays 0 and the code stays empty.
     */
    constructor(language:String) : super() {
        language_name = language
    }

    override fun toString(): String {
        return language_name
    }

    /**
     * Languages are equal by name, so one built from a shown name finds its match in a list.
     */
    override fun equals(other: Any?): Boolean {
        return other is Language && language_name == other.language_name
    }

    override fun hashCode(): Int {
        return language_name.hashCode()
    }

    companion object {
        @JvmStatic val FIELD_ID = "id"
        @JvmStatic val FIELD_LANGUAGE_NAME = "language_name"
        @JvmStatic val FIELD_LANGUAGE_CODE = "language_code"
    }
}
