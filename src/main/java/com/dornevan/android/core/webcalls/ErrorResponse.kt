package com.dornevan.android.core.webcalls

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Error body of a failed call; status 401 means the session has expired.
 */
class ErrorResponse {

    @Expose
    @SerializedName("status")
    var status: Int = 0

    @Expose
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @Expose
        @SerializedName("message")
        var message: String? = null
    }
}
