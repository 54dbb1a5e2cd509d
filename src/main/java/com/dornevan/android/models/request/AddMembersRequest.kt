/*
 * Gson request body pairing a group id string with a list of user strings, written under the keys
 * group and users.
 */
package com.dornevan.android.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class AddMembersRequest {

    @Expose
    @SerializedName("group")
    var group: String? = null

    @Expose
    @SerializedName("users")
    var users: ArrayList<String>? = null
}
