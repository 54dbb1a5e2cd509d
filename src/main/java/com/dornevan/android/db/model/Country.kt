package com.dornevan.android.db.model

class Country {
    var id: Long = 0
    var name: String? = null
    var shortName: String? = null
    var countryCode: String? = null

    /**
     * The name is what the country pickers show.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
