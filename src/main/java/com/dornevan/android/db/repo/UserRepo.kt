/*
 * Singleton repository over the DornevanDb DAOs. Each call fetches the database with
 * ApplicationWrapper.instance as its Context, so nothing here may run before
 * ApplicationWrapper.onCreate has set that field. Writes and the wipe run in Anko doAsync blocks
 * off the caller's thread and return at once. Reads run synchronously on the caller's thread.
 */
package com.dornevan.android.db.repo

import android.content.Context
import androidx.paging.DataSource
import com.dornevan.android.core.UserPreference
import com.dornevan.android.db.DornevanDb
import com.dornevan.android.db.model.Country
import com.dornevan.android.db.model.Language
import com.dornevan.android.db.model.MessageDialogs
import com.dornevan.android.lifecycle.ApplicationWrapper
import org.jetbrains.anko.doAsync

class UserRepo private constructor() {

    companion object {
        /**
         * The lazy delegate is synchronized by default, so every thread gets the same single
         * instance.
         */
        val instance: UserRepo by lazy { UserRepo() }
        /**
         * The JvmName annotation lets Java callers use instance() instead of getInstance().
         */
        @JvmName("instance") fun getInstance() = instance
    }

    /**
     * Returns a paging factory; the query runs only when a pager loads pages from it, not in this
     * call.
     */
    fun loadDialogs(): DataSource.Factory<Int, MessageDialogs> {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).dialogDAO().loadAllDornevanChats()
    }

    fun saveLanguages(languages: List<Language>) {
        doAsync {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).languageDAO().insert(languages)
            // The flag is set inside the same background block after insert returns, so it becomes
            // true only once the rows were written without an exception.
            UserPreference.getInstance().hasLanguages = true
        }
    }

    fun saveCountries(countries: List<Country>) {
        doAsync {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).countryDAO().insert(countries)
            UserPreference.getInstance().hasCountries = true
        }
    }

    /**
     * The query runs on the calling thread and blocks it until the row is read.
     */
    fun getCountry(id: Long): Country {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).countryDAO().getCountry(id)
    }

    fun getCountryList(): List<Country> {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).countryDAO().getCountryList()
    }

    fun getLanguage(id: Long): Language {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).languageDAO().getLanguage(id)
    }

    fun getLanguageList(): List<Language> {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).languageDAO().getLanguageList()
    }

    /**
     * Deletes contacts, dialogs, messages, roster and history in that order in one background
     * block, and keeps languages and countries. Callers get control back before any deletion has
     * finished.
     */
    fun clearAllUserData() {
        doAsync {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().deleteAll()
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).dialogDAO().deleteAll()
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO().deleteAll()
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).rosterDAO().clear()
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).historyDAO().clear()
        }
    }
}
