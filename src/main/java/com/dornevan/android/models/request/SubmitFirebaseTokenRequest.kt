/*
 * Request body that pairs an ID token with an app id, which defaults to this package name.
 */
package com.dornevan.android.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubmitFirebaseTokenRequest (
        @Expose @SerializedName("id_token") var idToken: String?,
        @Expose @SerializedName("appid") var appid: String = "com.dornevan.android"
)
