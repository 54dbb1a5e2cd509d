/*
 * Gson request body pairing a numeric group, 0 by default, with one user string.
 */
package com.dornevan.android.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdminRequest {

    @Expose
    @SerializedName("group")
    var group: Int = 0

    @Expose
    @SerializedName("user")
    var user: String? = null
}
