/*
 * Gson request body with a group name, a status string and a list of users under group_name,
 * status and users; fields left null are omitted by default Gson.
 */
package com.dornevan.android.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CreateGroupRequest {

    @Expose
    @SerializedName("group_name")
    var groupName: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("users")
    var users: ArrayList<String>? = null
}
