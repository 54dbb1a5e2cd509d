package com.dornevan.android.xmpp

/**
 * Message kinds; messages store the lower-cased name.
 */
enum class MediaType {
    TEXT, IMAGE, VIDEO, VOICE, AUDIO, LOCATION, OTHER
}
