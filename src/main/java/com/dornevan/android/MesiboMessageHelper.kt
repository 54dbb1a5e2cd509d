package com.dornevan.android

import com.dornevan.android.core.UserPreference
import com.dornevan.android.db.model.Message
import java.util.Random

object MesiboMessageHelper {

    /**
     * An outgoing message from the current user to toJid (a peer or a group id), stamped now.
     */
    fun getNewMessage(isPrivate: Boolean, isGroup: Boolean, toJid: String): Message {
        val message = Message()
        message.isprivate = isPrivate
        message.isGroup = isGroup
        message.to = toJid
        message.userId = toJid
        message.fromJID = UserPreference.instance.userName
        message.time = System.currentTimeMillis()
        message.uniqueID = "" + message.time + Random().nextInt(9000) + "999"
        return message
    }
}
