/*
 * Request body that sends a list of phone numbers under the JSON key numbers.
 */
package com.dornevan.android.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ContactSyncRequest {

    /**
     * Starts empty, so a request nobody fills serializes as an empty array.
     */
    @Expose
    @SerializedName("numbers")
    var numbers: ArrayList<String> = ArrayList()

}
