/*
 * Extends the phone request with an otp, so its JSON carries phone_number, dial_code, otp and
 * appid together.
 */
package com.dornevan.android.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubmitOtpRequest(phoneNumber: String?, dialCode: String?, @Expose @SerializedName("otp") var otp: String?) : SubmitPhoneRequest(phoneNumber, dialCode) {

    @Expose
    @SerializedName("appid")
    var appid: String = "com.dornevan.android"
}
