/*
 * Request body that registers a push id; device is android unless the caller passes another value.
 */
package com.dornevan.android.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushRegisterRequest(
        @Expose @SerializedName("reg_id") var regId: String? = null,
        @Expose @SerializedName("device") var device: String? = "android"
)
