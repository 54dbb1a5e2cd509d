/*
 * Base request body for a phone number and dial code; it is left open so SubmitOtpRequest can add
 * fields.
 */
package com.dornevan.android.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class SubmitPhoneRequest(
        @Expose @SerializedName("phone_number") var phoneNumber: String?,
        @Expose @SerializedName("dial_code") var dialCode: String?
)
