/*
 * Stores the app-update state (whether an update is required or available, the offered version, an
 * info text and a button label) as preference entries. Each property reads through getBoolean or
 * getString and writes through savePreference from BasePreference, under its own key. The
 * companion hands out one shared instance, and getInstance returns that same object to Java
 * callers.
 */
package com.dornevan.android.core

class AppPreference private constructor() : BasePreference() {
    private val PREF_APP_UPDATE_REQUIRED = "app_update_required"
    private val PREF_APP_UPDATE_AVAILABLE = "app_update_available"
    private val PREF_APP_AVAILABLE_VERSION = "app_available_version"
    private val PREF_APP_UPDATE_INFO = "app_update_info"
    private val PREF_APP_UPDATE_BUTTON_TEXT = "app_update_button_text"

    var isUpdateRequired: Boolean
        get() = getBoolean(PREF_APP_UPDATE_REQUIRED)
        set(required) {
            savePreference(PREF_APP_UPDATE_REQUIRED, required)
        }
    var isupdateAvailable: Boolean
        get() = getBoolean(PREF_APP_UPDATE_AVAILABLE)
        set(availabe) {
            savePreference(PREF_APP_UPDATE_AVAILABLE, availabe)
        }
     var availableVersion: String
        get() = getString(PREF_APP_AVAILABLE_VERSION)
        set(version) {
            savePreference(PREF_APP_AVAILABLE_VERSION, version)
        }
    var updaeInfo: String
        get() = getString(PREF_APP_UPDATE_INFO)
        set(info) {
            savePreference(PREF_APP_UPDATE_INFO, info)
        }
    var updateButtonText: String
        get() = getString(PREF_APP_UPDATE_BUTTON_TEXT)
        set(text) {
            savePreference(PREF_APP_UPDATE_BUTTON_TEXT, text)
        }

    companion object {
        /**
         * The constructor is private, so this lazy value is the only instance. Kotlin's default
         * lazy mode builds it once, even if several threads touch it first at the same time.
         */
        val instance: AppPreference by lazy { AppPreference() }
        @JvmName("instance") fun getInstance() = instance
    }
}
