/*
 * Holds the paged list of message dialogs from DialogsRepo, built once at 50 items per page, and
 * getDialogs returns that same LiveData on every call.
 */
package com.dornevan.android.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dornevan.android.db.model.MessageDialogs
import com.dornevan.android.db.repo.DialogsRepo
import com.dornevan.android.lifecycle.ApplicationWrapper

class DialogsViewModel : AndroidViewModel(ApplicationWrapper.getInstance() as Application) {
    private var chatListLiveData: LiveData<PagedList<MessageDialogs>>
    var factory = DialogsRepo.getInstance().loadDialogs()

    /**
     * Needs factory to be initialized first, which holds because this block comes after its
     * declaration.
     */
    init {
        chatListLiveData = LivePagedListBuilder(factory, 50).build()
    }

    fun getDialogs(): LiveData<PagedList<MessageDialogs>> {
        return chatListLiveData
    }

}
