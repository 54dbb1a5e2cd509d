/*
 * Wraps the app's default SharedPreferences, passing every key through
 * DornevanCrypto.encryptStrAndToBase64 before it is written, read or removed, so callers use plain
 * keys and a value is found only under the key it was saved with.
 */
package com.dornevan.android.core

import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.utils.DornevanCrypto

open class BasePreference {

    var preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(ApplicationWrapper.instance)

    fun savePreference(key: String, value: Boolean) {
        preferences.edit().putBoolean(DornevanCrypto.encryptStrAndToBase64(key), value).apply()
    }

    @Throws(Exception::class)
    fun savePreference(key: String, value: Float) {
        preferences.edit().putFloat(DornevanCrypto.encryptStrAndToBase64(key), value).apply()
    }

    fun savePreference(key: String, value: String) {
        // String values are transformed as well, and getString reverses this with
        // decryptStrAndFromBase64; the other types are stored as given.
        preferences.edit().putString(DornevanCrypto.encryptStrAndToBase64(key), DornevanCrypto.encryptStrAndToBase64(value)).apply()
    }

    fun savePreference(key: String, value: Int) {
        preferences.edit().putInt(DornevanCrypto.encryptStrAndToBase64(key), value).apply()
    }

    fun savePreference(key: String, value: Long) {
        preferences.edit().putLong(DornevanCrypto.encryptStrAndToBase64(key), value).apply()
    }


    /**
     * A missing key reads as false here and as true in getBooleanTrue, so callers can pick a flag
     * that defaults on.
     */
    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(DornevanCrypto.encryptStrAndToBase64(key), false)
    }

    fun getBooleanTrue(key: String): Boolean {
        return preferences.getBoolean(DornevanCrypto.encryptStrAndToBase64(key), true)
    }

    @Throws(Exception::class)
    fun getFloat(key: String): Float {
        return preferences.getFloat(DornevanCrypto.encryptStrAndToBase64(key), 0f)
    }

    fun getLong(key: String): Long {
        return preferences.getLong(DornevanCrypto.encryptStrAndToBase64(key), 0)
    }

    /**
     * A missing or empty entry yields an empty string returned without decoding; only a non-empty
     * stored value is passed to decryptStrAndFromBase64.
     */
    fun getString(key: String): String {
        return if (preferences.getString(DornevanCrypto.encryptStrAndToBase64(key), "")!!.isNotEmpty())
            DornevanCrypto.decryptStrAndFromBase64(preferences.getString(DornevanCrypto.encryptStrAndToBase64(key), "")
                    ?: "")
        else
            preferences.getString(DornevanCrypto.encryptStrAndToBase64(key), "")!!
    }

    fun getInt(key: String): Int {
        return preferences.getInt(DornevanCrypto.encryptStrAndToBase64(key), 0)
    }

    /**
     * Removes every entry in the default preferences file, not only those written through this
     * class.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }

    fun clear(key: String) {
        preferences.edit().remove(DornevanCrypto.encryptStrAndToBase64(key)).apply()
    }
}
