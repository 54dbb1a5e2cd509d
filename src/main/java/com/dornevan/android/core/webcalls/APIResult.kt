package com.dornevan.android.core.webcalls

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the single-object calls; token and mesiboToken come with login and registration.
 */
class APIResult<T> {

    @Expose
    @SerializedName("status")
    var status: Int = 0

    @Expose
    @SerializedName("data")
    var data: T? = null

    @Expose
    @SerializedName("token")
    var token: String? = null

    @Expose
    @SerializedName("mesibo_token")
    var mesiboToken: String? = null
}
