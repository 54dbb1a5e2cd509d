package com.dornevan.android.youtube

object YoutubeUtil {

    private val VIDEO_URL = Regex("^(https?://)?(www\\.|m\\.)?(youtube\\.com/(watch\\?(.*&)?v=|embed/|v/)|youtu\\.be/)([\\w-]{11})")

    fun isYoutubeUrl(url: String?): Boolean = getVideoIdFromYoutubeUrl(url) != null

    /**
     * The 11-character video id, e.g. "dQw4w9WgXcQ" for https://youtu.be/dQw4w9WgXcQ; null when url
     * is no YouTube video link.
     */
    fun getVideoIdFromYoutubeUrl(url: String?): String? =
            url?.let { VIDEO_URL.find(it.trim())?.groupValues?.get(6) }
}
