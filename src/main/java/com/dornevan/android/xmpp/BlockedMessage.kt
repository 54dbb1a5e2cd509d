package com.dornevan.android.xmpp

import com.google.gson.annotations.SerializedName

/**
 * Block-state control message; its JSON starts with {"user_blocked".
 */
class BlockedMessage(@SerializedName("user_blocked") val blocked: Boolean?)
