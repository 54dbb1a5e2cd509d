package com.dornevan.android.xmpp

import com.google.gson.annotations.SerializedName

/**
 * Delete-for-all control message; its JSON starts with {"deleteMessageID".
 */
class DeleteMessage(@SerializedName("deleteMessageID") val messageId: String?)
