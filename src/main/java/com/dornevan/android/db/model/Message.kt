/*
 * Models a chat message that is stored locally and carried as a JSON body. The companion
 * getDornevanMessage builds a Message from a received id, sender and JSON text, and toString
 * writes the same keys back, nesting media fields under "media" for non-text types. Display
 * helpers derive color, style, icon and attachment state from type, advancedType, isGroup and
 * fromJID. Equality and hashing both rest on messageID, so it needs to be set before instances go
 * into sets or maps.
 */
package com.dornevan.android.db.model

import android.graphics.Color
import android.graphics.Typeface
import com.google.gson.JsonObject
import com.dornevan.android.DornevanChat
import com.dornevan.android.core.UserPreference
import com.dornevan.android.utils.ColorGenerator
import com.dornevan.android.utils.PrintUtil
import com.dornevan.android.xmpp.MediaType
import org.json.JSONObject
import java.util.Locale

open class Message {

    var id: Int = 0
    /**
     * getDornevanMessage fills this from its id argument. toString also writes it under
     * "messageID", but parsing ignores that key.
     */
    var messageID: String = ""
    var fromJID: String? = null
    var userId: String? = null
    var time: Long = 0
    var isSent: Boolean = false
    var isDelivered: Boolean = false
    var isRead: Boolean = false
    var isReadByMe: Boolean = false
    var isGroup: Boolean = false
    var message: String? = null
    var retryCount: Int = 0
    var url: String? = null
    var fileSize: Long = 0
    var duration: Long = 0
    var fileName: String? = null
    var thumbnail: String? = ""
    var to: String? = null
    var progress: Int = 0
    var status: String? = DornevanChat.FILE_UPLOAD_STATUS.PENDING.name.toLowerCase()
    var type: String? = null
    var isprivate: Boolean = false
    var isEncrypted: Boolean = false
    var advancedType: Int = 0
    var translatedFrom: String? = null
    var translatedMessage: String? = null
    var translatedTo: String? = null
    var translationLanguage: String? = null
    /**
     * Travels inside the JSON body under the key "id".
     */
    var uniqueID: String = ""
    var originalMessageID: String? = null
    var metadata: String? = null
    var isReadAcknowledged: Boolean = false
    var localFileName: String? = null
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    var encryptionKey: String? = null
    var isFavorite: Boolean = false
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var needToShwTranslatedText: Boolean = false
    var isFailed = false

    /**
     * Reads UserPreference on every access, so it follows the current user name.
     */
    val isMyMessage: Boolean
        get() = fromJID == UserPreference.getInstance().userName

    /**
     * Identity is messageID alone.
     */
    override fun equals(obj: Any?): Boolean {
        return obj is Message && messageID == obj.messageID
    }

    override fun hashCode(): Int {
        // Uses messageID only, matching equals.
        return messageID.hashCode()
    }

    /**
     * One-to-one messages are black, and group messages take a ColorGenerator.MATERIAL color keyed
     * by fromJID, with empty text used when it is null.
     */
    fun getUserColor(): Int {
        return if (!isGroup) {
            Color.BLACK
        } else ColorGenerator.MATERIAL.getColor(fromJID ?: "")

    }

    val textColor: Int
        get() = if (advancedType == 3) {
            Color.parseColor("#910000")
        } else {
            Color.BLACK
        }


    val textStyle: Int
        get() = if (advancedType == 3) {
            Typeface.ITALIC
        } else {
            Typeface.NORMAL
        }


    fun getMessageTypeIcon(): String {
        // The type is upper-cased before it is compared with MediaType's text. Voice and audio
        // share one icon, and a null or unmatched type falls through to the last icon.
        val type = this.type?.toUpperCase(Locale.ROOT)
        if (type == MediaType.VOICE.toString() || type == MediaType.AUDIO.toString())
            return "\uD83C\uDF99"
        else if (type == MediaType.IMAGE.toString())
            return "\uD83D\uDCF7"
        else if (type == MediaType.VIDEO.toString())
            return "\uD83D\uDCF9"
        else if (type == MediaType.LOCATION.toString())
            return "\uD83D\uDCCD"
        else
            return "\uD83D\uDDC2"
    }


    val isAttachment: Boolean
        get() = type?.toLowerCase() != MediaType.TEXT.toString().toLowerCase()

    /**
     * Serialises to the JSON that getDornevanMessage parses, with uniqueID under "id" and
     * isprivate under "isSecure". A zero time is replaced with now on the object itself.
     */
    override fun toString(): String {

        val data = JsonObject()

        if (time == 0L)
            time = System.currentTimeMillis()
        data.addProperty("time", time)
        data.addProperty("type", this.type)
        data.addProperty("message", message)
        data.addProperty("id", uniqueID)
        data.addProperty("isSecure", isprivate)
        data.addProperty("isEncrypted", isEncrypted)
        data.addProperty("advancedType", advancedType)
        data.addProperty("originalMessageID", originalMessageID)
        data.addProperty("messageID", messageID)
        // This check is case-sensitive, unlike isAttachment, so a text type in a different case
        // still gets a media object.
        if (type != null && type != MediaType.TEXT.toString()) {
            val media = JsonObject()
            media.addProperty("url", this.url)
            media.addProperty("imageHeight", imageHeight)
            media.addProperty("imageWidth", imageWidth)
            media.addProperty("fileName", fileName)
            media.addProperty("thumbnail", thumbnail)
            media.addProperty("latitude", latitude.toString() + "")
            media.addProperty("longitude", longitude.toString() + "")
            media.addProperty("encryptionKey", encryptionKey)
            data.add("media", media)
        }

        return data.toString()
    }

    companion object {

        /**
         * Returns null when the text is not valid JSON or a coordinate is not numeric. The error
         * is logged and the exception is caught below.
         */
        fun getDornevanMessage(id: Long, from: String, msg: String): Message? {
            try {
                val json = JSONObject(msg)
                val parsedMessage = Message()

                // The id is stored as its absolute value, so -42 becomes "42". The sender fills
                // both userId and fromJID.
                parsedMessage.messageID = Math.abs(id).toString()
                parsedMessage.uniqueID = json.optString("id")
                parsedMessage.userId = from
                parsedMessage.fromJID = from
                parsedMessage.type = json.optString("type")
                parsedMessage.time = json.optLong("time")
                parsedMessage.advancedType = json.optInt("advancedType")
                // optString returns empty text for a missing key, so originalMessageID and the
                // other string fields become "" rather than null.
                parsedMessage.originalMessageID = json.optString("originalMessageID")
                parsedMessage.isprivate = json.optBoolean("isSecure", false)
                parsedMessage.isEncrypted = json.optBoolean("isEncrypted", false)

                // A missing or zero time is replaced with the current clock, the same rule
                // toString applies.
                if (parsedMessage.time == 0L)
                    parsedMessage.time = System.currentTimeMillis()
                parsedMessage.message = json.optString("message")
                // Without a media object, the media fields keep their Message defaults.
                if (json.has("media")) {
                    val media = json.getJSONObject("media")
                    parsedMessage.url = media.optString("url")
                    parsedMessage.encryptionKey = media.optString("encryptionKey")
                    parsedMessage.imageHeight = media.optInt("imageHeight")
                    parsedMessage.imageWidth = media.optInt("imageWidth")
                    parsedMessage.fileName = media.optString("fileName")
                    parsedMessage.thumbnail = media.optString("thumbnail")
                    // A coordinate is parsed only when its text is non-empty, so an absent key
                    // keeps 0.0. Non-numeric text throws and makes the method return null.
                    if (media.optString("latitude").length > 0)
                        parsedMessage.latitude = media.optString("latitude", "0.0").toDouble()
                    if (media.optString("longitude").length > 0)
                        parsedMessage.longitude = media.optString("longitude", "0.0").toDouble()
                }
                return parsedMessage
            } catch (e: Exception) {
                PrintUtil.println("message parse error")
                e.printStackTrace()
                return null
            }

        }
    }
}
