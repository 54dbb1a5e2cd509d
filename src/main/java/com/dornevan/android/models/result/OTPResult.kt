package com.dornevan.android.models.result

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * newUser is true when the verified number has no profile yet.
 */
class OTPResult {

    @Expose
    @SerializedName("new_user")
    var newUser: Boolean = false
}
