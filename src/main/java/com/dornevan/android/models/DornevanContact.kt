package com.dornevan.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A synced phone number that belongs to a registered user.
 */
class DornevanContact {

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("username")
    var userName: String? = null

    @Expose
    @SerializedName("phone_number")
    var phoneNumber: String? = null

    @Expose
    @SerializedName("profile_pic")
    var profilePic: String? = null
}
