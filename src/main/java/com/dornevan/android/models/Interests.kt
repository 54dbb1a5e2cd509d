/*
 * Gson model holding one interest, read from the JSON key name, which starts as an empty string.
 */
package com.dornevan.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Interests {

    @Expose
    @SerializedName("name")
    var name: String = ""

    /**
     * The text the interest adapters show.
     */
    override fun toString(): String {
        return name
    }
}
