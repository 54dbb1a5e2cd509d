/*
 * Gson maps the JSON keys version, force, update_button_title and message onto these nullable
 * fields; a key missing from the JSON leaves its field null.
 */
package com.dornevan.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "forceUpdate" remote-config value.
 */
class AppUpdatData {

    @Expose
    @SerializedName("version")
    var version: Int? = null

    @Expose
    @SerializedName("force")
    var force: Boolean? = null

    @Expose
    @SerializedName("update_button_title")
    var updateButtonTitle: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null
}
