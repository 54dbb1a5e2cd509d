/*
 * Holds a language's id, name and code, and bases both display text and equality on languageName
 * so entries can be shown and matched by name.
 */
package com.dornevan.android.db.model

open class Language {
    var id: Int = 0
    var languageName: String? = ""
    var languageCode: String? = ""

    constructor()
    constructor(language: String) {
        this.languageName = language
    }

    override fun toString(): String {
        // A null name shows as empty text rather than "null".
        return languageName ?: ""
    }

    /**
     * Matches on languageName only.
     */
    override fun equals(other: Any?): Boolean {
        return other is Language && other.languageName == languageName
    }
}
