/*
 * Parses each incoming SMS PDU, takes the first run of digits in its body and hands it to the one
 * statically bound OTPListener; with none bound, the codes are dropped.
 */
package com.dornevan.android.core.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.SmsMessage
import java.util.Scanner

class SMSListener : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        for (pdusObject in intent.extras?.get("pdus") as Array<*>) {
            val format = intent.extras!!.getString("format")
            val smsMessage: SmsMessage?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                // From API 23 the format extra picks 3GPP or 3GPP2 decoding.
                smsMessage = SmsMessage.createFromPdu(pdusObject as ByteArray, format)
            else
                smsMessage = SmsMessage.createFromPdu(pdusObject as ByteArray)
            val messageBody = smsMessage!!.messageBody
            // The first number found in the message body is taken as the OTP
            val scanner = Scanner(messageBody).useDelimiter("[^\\d]+")
            try {
                // A body with no digits makes next() throw, and the catch logs it.
                mListener?.onOTPReceived(scanner.next())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                scanner.close()
            }
        }
    }

    companion object {
        /**
         * Static, so each new receiver instance reaches the bound listener.
         */
        private var mListener: OTPListener? = null

        fun bindListener(listener: OTPListener) {
            mListener = listener
        }

        fun unbindListener() {
            this.mListener = null
        }
    }
}
