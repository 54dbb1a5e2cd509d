/*
 * Hands contact and roster LiveData from ContactsRepo and RosterRepo to the UI. Only the
 * blocked-contact list is turned into a paged list here, with pages of 50.
 */
package com.dornevan.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.dornevan.android.db.model.Contact
import com.dornevan.android.db.model.DornevanRoster
import com.dornevan.android.db.repo.ContactsRepo
import com.dornevan.android.db.repo.RosterRepo
import com.dornevan.android.lifecycle.ApplicationWrapper

class RosterViewModel : AndroidViewModel(ApplicationWrapper.instance as Application) {

    fun getContactLive(jid : String) : LiveData<Contact> {
        return ContactsRepo.getInstance().getContactLive(jid)
    }

    fun getRoster(jid : String) : LiveData<DornevanRoster> {
        return RosterRepo.getInstance().getRoster(jid)
    }

    fun getBlockedContactLive() : LiveData<PagedList<Contact>> {
        val dataSourceFactory = ContactsRepo.getInstance().getBlockedContactLive()
        // Every call builds a separate LiveData, and nothing is kept in the view model. The !!
        // throws NullPointerException if the repo returns no factory.
        return LivePagedListBuilder(dataSourceFactory!!, 50).build()
    }

}
