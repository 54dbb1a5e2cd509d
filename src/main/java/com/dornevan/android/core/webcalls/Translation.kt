package com.dornevan.android.core.webcalls

import com.dornevan.android.core.UserPreference
import com.dornevan.android.db.model.Message
import com.dornevan.android.db.repo.MessagesListRepo
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.realm.Language
import com.google.gson.JsonObject
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.Locale

/**
 * Translates message texts into the user's language through ApplicationWrapper.translateRetrofit
 * and stores the result on the message row.
 */
class Translation private constructor() {

    private interface TranslateAPI {
        @FormUrlEncoded
        @POST("language/translate/v2")
        fun translate(@Field("q") text: String, @Field("target") target: String): Call<JsonObject>
    }

    /**
     * A message already translated only shows or hides its stored translation.
     */
    fun translate(message: Message) {
        if (message.translatedMessage != null) {
            MessagesListRepo.getInstance().updateTranslatedMessageVisibility(message.messageID, !message.needToShwTranslatedText)
            return
        }
        translate(message, message.message ?: return)
    }

    fun translate(message: Message, text: String) {
        val target = targetLanguage()
        val api = ApplicationWrapper.translateRetrofit?.create(TranslateAPI::class.java)
        api!!.translate(text, target).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val translated = response.body()?.getAsJsonObject("data")?.getAsJsonArray("translations")
                        ?.firstOrNull()?.asJsonObject?.get("translatedText")?.asString ?: return
                MessagesListRepo.getInstance().updateTranslatedMessage(message.messageID, translated, target)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * The code of the language chosen in the profile, or the device's language before the list
     * is loaded.
     */
    private fun targetLanguage(): String {
        val code = Realm.getDefaultInstance().use {
            it.where(Language::class.java).equalTo(Language.FIELD_ID, UserPreference.getInstance().language)
                    .findFirst()?.language_code
        }
        return if (code.isNullOrEmpty()) Locale.getDefault().language else code
    }

    companion object {
        private val translation by lazy { Translation() }

        fun getInstance() = translation
    }
}
