/*
 * Keeps the PIN in UserPreference.secretPassword, where an empty string means no PIN is set;
 * checking is exact string equality.
 */
package com.dornevan.android.lock

import com.dornevan.android.core.UserPreference

object PasswordUtil {
    fun havePassword() = UserPreference.getInstance().secretPassword.isNotEmpty()

    fun clearPassword() {
        UserPreference.getInstance().secretPassword = ""
    }

    fun savePassword(password: String) {
        UserPreference.getInstance().secretPassword = password
    }

    fun checkPassword(password: String):Boolean{
        return password == UserPreference.getInstance().secretPassword
    }
}
