/*
 * Gson model of a user profile, open for subclassing. Each field binds to the JSON key named in
 * its @SerializedName, so the Kotlin name can differ, as with ejabberdId from ejid. Nullable
 * fields stay null when a key is absent. country and language default to 0, and appid defaults to
 * the package name string.
 */
package com.dornevan.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class Profile {

    @SerializedName("unique_id")
    @Expose
    var uniqueId: Int? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("username")
    @Expose
    var userName: String? = null

    @SerializedName("full_name")
    @Expose
    var fullName: String? = null

    @SerializedName("profile_pic")
    @Expose
    var profilePic: String? = null

    @SerializedName("firebase_token")
    @Expose
    var firebaseToken: String? = null

    @SerializedName("ejid")
    @Expose
    var ejabberdId: String? = null

    @SerializedName("ej_password")
    @Expose
    var ejabberdPassword: String? = null


    @SerializedName("phone_number")
    @Expose
    var phone_number: String? = null

    @SerializedName("dob")
    @Expose
    var dob: String? = null

    @SerializedName("country")
    @Expose
    var country: Long = 0

    @SerializedName("interests")
    @Expose
    var interests: ArrayList<String>? = null

    @SerializedName("language")
    @Expose
    var language: Long = 0

    /**
     * Keeps this default unless the JSON supplies an appid.
     */
    @SerializedName("appid")
    @Expose
    var appid: String = "com.dornevan.android"

    @SerializedName("career")
    @Expose
    var career: String? = null
}
