/*
 * Gson model binding the JSON keys address, canrecv and cansend to nullable strings.
 */
package com.dornevan.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Member {

    @Expose
    @SerializedName("address")
    var address: String? = null

    @Expose
    @SerializedName("canrecv")
    var canrecv: String? = null

    @Expose
    @SerializedName("cansend")
    var cansend: String? = null
}
