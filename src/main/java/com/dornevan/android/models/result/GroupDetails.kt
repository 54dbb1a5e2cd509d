package com.dornevan.android.models.result

import com.dornevan.android.models.Member
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * groupAdmin is the group's creator; admins lists every member allowed to add members.
 */
class GroupDetails {

    @Expose
    @SerializedName("members")
    var members: List<Member>? = null

    @Expose
    @SerializedName("group_admin")
    var groupAdmin: String? = null

    @Expose
    @SerializedName("admins")
    var admins: List<String>? = null
}
