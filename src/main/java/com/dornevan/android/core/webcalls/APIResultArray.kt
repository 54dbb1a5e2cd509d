package com.dornevan.android.core.webcalls

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the list calls.
 */
class APIResultArray<T> {

    @Expose
    @SerializedName("status")
    var status: Int = 0

    @Expose
    @SerializedName("data")
    var data: List<T>? = null
}
