package com.dornevan.android.db.model

data class Messages(
    var contactName:String?=null,
    var contactFirstName:String?=null,

    ):Message()
{
    /**
     * Delegates to Message, so the contact name fields never appear here.
     */
    override fun toString(): String {
        return super.toString()
    }
    // Two messages are equal when they share the same message ID
    override fun equals(other: Any?): Boolean {
        // Contact names play no part in equality.
        if (other !is Messages) return false
        return messageID==other.messageID
    }
    override fun hashCode(): Int {
        return messageID.hashCode()
    }

}
