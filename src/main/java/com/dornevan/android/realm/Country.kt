/*
 * Realm-stored country; short_name and country_code also carry Gson keys, while id and name have
 * none.
 */
package com.dornevan.android.realm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Country : RealmObject() {
    /**
     * Primary key; objects left at the default 0 share one key, so each needs its own id before it
     * is stored.
     */
    @PrimaryKey
    open var id : Long = 0
        get() = field
        set(value) {field = value}
    open var name : String  = ""
        get() = field
        set(value) {field = value}
    @Expose
    @SerializedName("short_name")
    open var short_name : String = ""
        get() = field
        set(value) {field = value}
    @Expose
    @SerializedName("country_code")
    open var country_code : String = ""
        get() = field
        set(value) {field = value}

    override fun toString(): String {
        return name
    }
    /**
     * Property names as strings, for Realm query calls that take a field name.
     */
    companion object {
        @JvmStatic val FIELD_ID = "id"
        @JvmStatic val FIELD_NAME = "name"
        @JvmStatic val FIELD_SHORT_NAME = "short_name"
        @JvmStatic val FIELD_COUNTRY_CODE = "country_code"
    }
}
