package com.dornevan.android.core.receivers

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SMSListenerTest {

    /** An SMS-DELIVER PDU from "1234" whose body is UCS-2 text. */
    private fun pdu(text: String): ByteArray {
        val body = text.toByteArray(Charsets.UTF_16BE)
        val header = byteArrayOf(0x00, 0x04, 0x04, 0x81.toByte(), 0x21, 0x43, 0x00, 0x08,
                0x20, 0x10, 0x51, 0x21, 0x00, 0x00, 0x00, body.size.toByte())
        return header + body
    }

    @Test
    fun firstNumberOfTheSmsReachesTheBoundListener() {
        var otp: String? = null
        SMSListener.bindListener(object : OTPListener {
            override fun onOTPReceived(otp2: String) { otp = otp2 }
        })
        val intent = Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", arrayOf<Any>(pdu("Your code is 482913, valid 5 min")))
                .putExtra("format", "3gpp")
        SMSListener().onReceive(RuntimeEnvironment.getApplication(), intent)
        assertEquals("482913", otp)
        SMSListener.unbindListener()
    }
}
