/*
 * Reads update settings from Firebase Remote Config and stores them in AppPreference. Construction
 * turns developer mode off. getUpdateInfo fetches and activates the values, parses forceUpdate as
 * JSON into AppUpdatData, and writes four preference fields. The instance comes from the
 * SingletonHolder companion, built from a Context.
 */
package com.dornevan.android.utils

import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.dornevan.android.core.AppPreference
import com.dornevan.android.models.AppUpdatData

class AppUpdate private constructor(var context: Context) {

    val UPDATE_URL = ""
    val UPDATE_URL_EXTERNAL = ""
    val UPDATE_DATA = "forceUpdate"

    init {

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(false)
            .build()

        FirebaseRemoteConfig.getInstance().setConfigSettings(configSettings)
    }

    fun getUpdateInfo() {

        PrintUtil.println("App Update : before fetch :${String(FirebaseRemoteConfig.getInstance().getByteArray(UPDATE_DATA))}")

        // A cache expiration of zero makes each call ask for fresh values instead of reusing
        // cached ones.
        FirebaseRemoteConfig.getInstance().fetch(0)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {

                    // Activation makes the fetched values the ones read below; without it,
                    // getByteArray would still return the old value.
                    FirebaseRemoteConfig.getInstance().activateFetched()

                    PrintUtil.println("App Update : after fetch :${String(FirebaseRemoteConfig.getInstance().getByteArray(UPDATE_DATA))}")

                    val data = Gson().fromJson(String(FirebaseRemoteConfig.getInstance().getByteArray(UPDATE_DATA)),AppUpdatData::class.java)
                    // A null parse result skips every write and keeps the earlier preferences. For
                    // example, version 32 marks an update as available, while 31 does not.
                    data?.let {

                        // 31 is the version code of this build
                        AppPreference.getInstance().isupdateAvailable = 31 < it.version!!

                        // Only an explicit true forces the update; false or a missing field both
                        // store false.
                        AppPreference.getInstance().isUpdateRequired = it.force == true

                        AppPreference.getInstance().updateButtonText = it.updateButtonTitle?:"Update Now"

                        AppPreference.getInstance().updaeInfo = it.message?:"New update is available. Do you want to update ?"

                    }


                } else {
                    PrintUtil.println("App Update : Fetch Failed")
                }
            }
    }


    companion object : SingletonHolder<AppUpdate, Context>({
        AppUpdate(
            it
        )
    })
}
