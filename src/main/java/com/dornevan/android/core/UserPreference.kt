/*
 * Keeps the signed-in user's account details, chat credentials, tokens and backup settings as
 * key-value pairs through the base preference class, with one accessor property per key. Each
 * property reads or writes the store on every access and keeps no cached copy. saveUserData copies
 * a Profile into these keys, and getUserProfile builds a new Profile from some of them. logOut
 * wipes the store through the base class, and callers reach the single shared object through the
 * companion, since the constructor is private.
 */
package com.dornevan.android.core

import com.google.android.gms.common.util.Base64Utils
import com.dornevan.android.models.Profile
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * The private constructor and the lazy companion instance give every caller the same object and
 * the same set of keys.
 */
class UserPreference private constructor() : BasePreference() {

    /**
     * These strings are the storage keys for the values below. Changing one leaves any value
     * already saved under the old key unreachable. Two properties sharing a key would overwrite
     * each other.
     */
    private val PREF_APP_ACCESS_TOKEN = "app_access_token"
    private val PREF_APP_FCM_TOKEN = "app__token"
    private val PREF_USER_EJABBERD_ID = "app_user_ejabberd_id"
    private val PREF_APP_REFRESH_TOKEN = "app_refresh_token"
    private val PREF_USER_EJABBERD_PASSWORD = "app_user_ejabberd_password"
    private val PREF_USER_EJABBERD_USER_NAME = "app_user_ejabberd_user_name"
    private val PREF_USER_PROFILE_PIC = "app_user_profile_pic"
    private val PREF_USER_NAME = "app_user_name"
    private val PREF_USER_PHONE = "app_user_phone"
    private val PREF_USER_EMAIL = "app_user_email"
    private val PREF_USER_CAREER = "app_user_career"
    private val PREF_USER_LANGUAGE = "app_user_language"
    private val PREF_USER_COUNTRY = "app_user_country"
    private val PREF_USER_DOB = "app_user_dob"
    private val PREF_USER_MUNIQUE_ID = "app_user_unique_id"
    private val PREF_APP_IS_BLOCKED = "app_is_blocked"
    private val PREF_APP_IS_TNC_ACCEPTED = "app_is_tnc_accepted"
    private val PREF_APP_ERROR_RESPONSE = "app_blocked_reason"
    private val PREF_USER_MESIBO_TOKEN = "app_user_mesibo_token"
    private val PREF_USER_FIREBASE_TOKEN = "app_user_firebase_token"
    private val PREF_USER_MESIBO_NAME = "app_user_mesibo_name"
    private val PREF_USER_HAS_COUNTRIES = "app_user_has_countries"
    private val PREF_USER_HAS_LANGUAGES = "app_user_has_languages"
    private val PREF_PASSWORD = "app_user_secret_password"
    private val PREF_APP_NOTIFICATION_ENABLED = "app_notification_enabled"
    private val PREF_APP_BACKUP_ENABLED = "app_backup_enabled"
    private val PREF_APP_BACKUP_TIME = "app_backup_time"
    private val PREF_APP_BACKUP_PASSWORD = "app_backup_password"
    private val PREF_APP_IS_BACKING_UP = "app_is_backing_up"
    private val PREF_BACKING_UP_WORK_ID = "app_backing_up_work_id"

    /**
     * Each property maps to exactly one key. Reads return whatever the base class getter yields
     * for that key, including its default when nothing has been saved yet.
     */
    var appNotificationEnabled: Boolean
        get() = getBooleanTrue(PREF_APP_NOTIFICATION_ENABLED)
        set(enable) = savePreference(PREF_APP_NOTIFICATION_ENABLED, enable)

    var appBackupEnabled: Boolean
        get() = getBoolean(PREF_APP_BACKUP_ENABLED)
        set(enable) = savePreference(PREF_APP_BACKUP_ENABLED, enable)

    var appBackupTime: Long
        get() = getLong(PREF_APP_BACKUP_TIME)
        set(time) = savePreference(PREF_APP_BACKUP_TIME, time)

    var appBackupPassword: String
        get() = getString(PREF_APP_BACKUP_PASSWORD)
        set(password) = savePreference(PREF_APP_BACKUP_PASSWORD, password)

    var backupWorkId: String
        get() = getString(PREF_BACKING_UP_WORK_ID)
        set(password) = savePreference(PREF_BACKING_UP_WORK_ID, password)

    var appIsBackingUp: Boolean
        get() = getBoolean(PREF_APP_IS_BACKING_UP)
        set(enable) = savePreference(PREF_APP_IS_BACKING_UP, enable)

    var secretPassword: String
        get() = getString(PREF_PASSWORD)
        set(password) = savePreference(PREF_PASSWORD, password)

    var hasCountries: Boolean
        get() = getBoolean(PREF_USER_HAS_COUNTRIES)
        set(id) = savePreference(PREF_USER_HAS_COUNTRIES, id)

    var hasLanguages: Boolean
        get() = getBoolean(PREF_USER_HAS_LANGUAGES)
        set(id) = savePreference(PREF_USER_HAS_LANGUAGES, id)

    var isBlocked: Boolean
        get() = getBoolean(PREF_APP_IS_BLOCKED)
        set(blocked) = savePreference(PREF_APP_IS_BLOCKED, blocked)

    var isTNCAccepted: Boolean
        get() = getBoolean(PREF_APP_IS_TNC_ACCEPTED)
        set(value) = savePreference(PREF_APP_IS_TNC_ACCEPTED, value)

    var accessToken: String
        get() = getString(PREF_APP_ACCESS_TOKEN)
        set(accessToken) = savePreference(PREF_APP_ACCESS_TOKEN, accessToken)

    var fcmToken: String
        get() = getString(PREF_APP_FCM_TOKEN)
        set(accessToken) = savePreference(PREF_APP_FCM_TOKEN, accessToken)


    var refreshToken: String
        get() = getString(PREF_APP_REFRESH_TOKEN)
        set(refreshToken) = savePreference(PREF_APP_REFRESH_TOKEN, refreshToken)

    var errorResponse: String
        get() = getString(PREF_APP_ERROR_RESPONSE)
        set(errorResponse) = savePreference(PREF_APP_ERROR_RESPONSE, errorResponse)

    var ejabberdID: String
        get() = getString(PREF_USER_EJABBERD_ID)
        set(id) = savePreference(PREF_USER_EJABBERD_ID, id)

    var ejabberdPassword: String
        get() = getString(PREF_USER_EJABBERD_PASSWORD)
        set(password) = savePreference(PREF_USER_EJABBERD_PASSWORD, password)

    var ejabberdUserName: String
        get() = getString(PREF_USER_EJABBERD_USER_NAME)
        set(name) = savePreference(PREF_USER_EJABBERD_USER_NAME, name)

    var profilePic: String
        get() = getString(PREF_USER_PROFILE_PIC)
        set(profilePic) = savePreference(PREF_USER_PROFILE_PIC, profilePic)

    var name: String
        get() = getString(PREF_USER_NAME)
        set(name) = savePreference(PREF_USER_NAME, name)

    var phone: String
        get() = getString(PREF_USER_PHONE)
        set(phone) = savePreference(PREF_USER_PHONE, phone)

    var email: String
        get() = getString(PREF_USER_EMAIL)
        set(email) = savePreference(PREF_USER_EMAIL, email)

    var career: String
        get() = getString(PREF_USER_CAREER)
        set(career) = savePreference(PREF_USER_CAREER, career)

    /**
     * Language and country are stored as Long values and copied straight from Profile, with no
     * empty-value fallback like the string fields have.
     */
    var language: Long
        get() = getLong(PREF_USER_LANGUAGE)
        set(language) = savePreference(PREF_USER_LANGUAGE, language)

    var country: Long
        get() = getLong(PREF_USER_COUNTRY)
        set(country) = savePreference(PREF_USER_COUNTRY, country)

    var dob: String
        get() = getString(PREF_USER_DOB)
        set(dob) = savePreference(PREF_USER_DOB, dob)

    var mesiboToken: String
        get() = getString(PREF_USER_MESIBO_TOKEN)
        set(dob) = savePreference(PREF_USER_MESIBO_TOKEN, dob)

    var firebasetoken: String
        get() = getString(PREF_USER_FIREBASE_TOKEN)
        set(dob) = savePreference(PREF_USER_FIREBASE_TOKEN, dob)

    var userName: String
        get() = getString(PREF_USER_MESIBO_NAME)
        set(dob) = savePreference(PREF_USER_MESIBO_NAME, dob)

    var uniqueId: Int
        get() = getInt(PREF_USER_MUNIQUE_ID)
        set(uniqueId) = savePreference(PREF_USER_MUNIQUE_ID, uniqueId)

    /**
     * A null profile makes this a no-op, so every previously stored value is kept. Otherwise it
     * overwrites each listed key in turn.
     */
    fun saveUserData(profile: Profile?) {
        if (null != profile) {
            // Null string fields become "", so the stored strings are never null.
            ejabberdID = profile.ejabberdId.let { it } ?: ""
            ejabberdPassword = profile.ejabberdPassword.let { it } ?: ""

            // This reads back the ejabberdID just written, so it must stay after that assignment.
            // For example, "alice@host" yields "alice". An id without '@' is kept whole, and ""
            // stays "".
            ejabberdUserName = ejabberdID.split("@")[0]

            profilePic = profile.profilePic.let { it } ?: ""

            name = profile.fullName.let { it } ?: ""

           phone = profile.phone_number.let { it } ?: ""

            email = profile.email.let { it } ?: ""
            language = profile.language
            country = profile.country
            career = profile.career.let { it } ?: ""
            dob = profile.dob.let { it } ?: ""

            userName = profile.userName.let { it } ?: ""
            // When the profile has no uniqueId, the stored one is left as it was rather than
            // reset.
            if(null != profile.uniqueId){
                uniqueId = profile.uniqueId.let { it }?:0
            }
        }
    }

    /**
     * Hashes the UTF-8 bytes of clearText with SHA-256, which always gives a 32-byte digest, and
     * returns that digest Base64-encoded. The same input always gives the same output.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun encode(clearText: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(clearText.toByteArray())
        return Base64Utils.encode(digest)
    }
    /**
     * Builds a new Profile from the stored values. The ejabberd id, ejabberd password and uniqueId
     * are not copied back, so those fields keep whatever Profile() starts with.
     */
    fun getUserProfile(): Profile {
        val profile = Profile()
        profile.dob = dob
        profile.country = country
        profile.email = email
        profile.phone_number = phone
        profile.profilePic = profilePic
        profile.fullName = name
        profile.career = career
        profile.language = language
        profile.userName = userName
        return profile
    }

    /**
     * Logout removes exactly what the base class clear() removes; no key is reset individually
     * here.
     */
    fun logOut() {
        clear()
    }

    companion object {
        /**
         * Kotlin's lazy delegate is synchronized by default, so concurrent first calls still
         * create only one instance.
         */
        val instance: UserPreference by lazy { UserPreference() }
        /**
         * The property's JVM getter is already named getInstance, so this function is renamed to
         * avoid a signature clash. Java code calls instance() on the companion.
         */
        @JvmName("instance") fun getInstance() = instance
    }
}
