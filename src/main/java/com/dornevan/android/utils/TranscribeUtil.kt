/*
 * Persists one TranscriptionResult per instance as Gson JSON in UserPreference, keyed by the file
 * string, and reads it back through the same key.
 */
package com.dornevan.android.utils

import com.google.gson.Gson
import com.dornevan.android.core.UserPreference
import com.dornevan.android.ui.TranscribeActivity.TranscriptionResult

class TranscribeUtil(var file: String) {

    private fun getTranscribeDataAsJSON(data: TranscriptionResult): String? {
        val gson = Gson()
        return gson.toJson(data)
    }

    private fun jsonToTranscribeData(json: String): TranscriptionResult? {
        val gson = Gson()
        return gson.fromJson(json, TranscriptionResult::class.java)
    }

    fun saveTranscription(data: TranscriptionResult) {
        UserPreference.getInstance().savePreference(file, getTranscribeDataAsJSON(data) ?: "")
    }

    fun getTranscription(): TranscriptionResult? {
        val json = UserPreference.getInstance().getString(file)
        // An empty stored string counts as nothing saved and returns null instead of being parsed.
        return if(json.isEmpty()) null else jsonToTranscribeData(json)
    }
}
