/*
 * Holds the paged list of call histories from HistoryRepo, built once at 50 items per page, and
 * getHistories returns that same LiveData on every call.
 */
package com.dornevan.android.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dornevan.android.db.model.CallHistories
import com.dornevan.android.db.repo.HistoryRepo
import com.dornevan.android.lifecycle.ApplicationWrapper

class HistoryViewModel : AndroidViewModel(ApplicationWrapper.getInstance() as Application) {
    private var historyListLiveData: LiveData<PagedList<CallHistories>>
    var factory = HistoryRepo.getInstance().gethistories()

    /**
     * Needs factory to be initialized first, which holds because this block comes after its
     * declaration.
     */
    init {
        historyListLiveData = LivePagedListBuilder(factory, 50).build()
    }

    fun getHistories(): LiveData<PagedList<CallHistories>> {
        return historyListLiveData
    }

}
