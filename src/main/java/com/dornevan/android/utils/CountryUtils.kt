package com.dornevan.android.utils

import android.content.Context
import android.telephony.TelephonyManager
import com.dornevan.android.lifecycle.ApplicationWrapper
import java.util.Locale

/**
 * The device's country as an upper-case ISO 3166 code: from the SIM, else the network, else the
 * locale.
 */
fun getCountryISO(): String {
    val telephony = ApplicationWrapper.instance?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    val iso = telephony?.simCountryIso.takeUnless { it.isNullOrEmpty() }
            ?: telephony?.networkCountryIso.takeUnless { it.isNullOrEmpty() }
            ?: Locale.getDefault().country
    return iso.uppercase(Locale.US)
}
