/*
 * Contract through which SMSListener hands an extracted code to its bound listener.
 */
package com.dornevan.android.core.receivers

interface OTPListener {
    fun onOTPReceived(otp: String)
}
