/*
 * Gson request body listing strings under the key numbers; the list starts empty, not null.
 */
package com.dornevan.android.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class InviteContactRequest {

    @Expose
    @SerializedName("numbers")
    var numbers: ArrayList<String> = ArrayList()
}
