/*
 * Gson model of a reply naming a group, read from group_id and group_name; missing keys leave
 * null.
 */
package com.dornevan.android.models.result

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateGroupResult {

    @Expose
    @SerializedName("group_id")
    var groupId: String? = null

    @Expose
    @SerializedName("group_name")
    var groupName: String? = null
}
