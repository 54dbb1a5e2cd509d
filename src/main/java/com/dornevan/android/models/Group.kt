/*
 * Gson model of a group read from group_id, group_name and created_on; absent keys leave fields
 * null.
 */
package com.dornevan.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Group {

    @Expose
    @SerializedName("group_id")
    var groupId: String? = null

    @Expose
    @SerializedName("group_name")
    var groupName: String? = null

    @Expose
    @SerializedName("created_on")
    var createdOn: Long? = null
}
