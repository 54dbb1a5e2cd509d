/*
 * Holds one chat message as a stored record keyed by id, covering its text, media file details,
 * location, translation, playback position and delivery flags. Fields marked with RealmField keep
 * their exact camelCase column names, while unmarked ones follow the module's
 * lowercase-with-underscores naming policy.
 */
package com.dornevan.android.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

import java.util.Date

open class Message: RealmObject() {
    @PrimaryKey
    var id = ""
    /**
     * The explicit name overrides the module policy, so the column stays messageID rather than an
     * underscored form.
     */
    @RealmField(name="messageID")
    var messageID: Long = 0
    var text: String? = null
    var sender = ""
    var receiver = ""
    var from = ""
    @RealmField(name="isSecure")
    var isSecure = false
    @RealmField(name="isFavorite")
    var isFavorite = false
    var time = Date()
    var type: Long = 0
    var url: String? = null
    @RealmField(name="downloadStatus")
    var downloadStatus: Long = 0
    @RealmField(name="fileName")
    var fileName: String? = null
    @RealmField(name="encryptionKey")
    var encryptionKey: String? = null
    @RealmField(name="thumbName")
    var thumbName: String? = null
    @RealmField(name="imageWidth")
    var imageWidth = 0.0
    @RealmField(name="imageHeight")
    var imageHeight = 0.0
    var group = ""
    @RealmField(name="translatedText")
    var translatedText: String? = null
    @RealmField(name="translatedLanguage")
    var translatedLanguage: String? = null
    @RealmField(name="originalLanguage")
    var originalLanguage: String? = null
    @RealmField(name="pausedAtSecond")
    var pausedAtSecond = 0.0
    var duration = 0.0
    var latitude = ""
    var longitude = ""

    /**
     * Delivery state is kept as separate booleans, so more than one of them can be true at once.
     */
    @RealmField(name = "didSend")
    var didSend = false
    @RealmField(name = "didDeliver")
    var didDeliver = false
    @RealmField(name = "didRead")
    var didRead = false

    @RealmField(name = "didFail")
    var didFail = false

    @RealmField(name = "isEncrypted")
    var isEncrypted = false
}
