/*
 * Gives singleton access to call history. Reads return a paging DataSource.Factory from the
 * history DAO. Inserts run in a doAsync background block, so callers return before the row is
 * written.
 */
package com.dornevan.android.db.repo

import android.content.Context

import androidx.paging.DataSource

import com.dornevan.android.db.DornevanDb
import com.dornevan.android.db.model.CallHistories
import com.dornevan.android.db.model.CallHistory
import com.dornevan.android.lifecycle.ApplicationWrapper

import org.jetbrains.anko.doAsync

class HistoryRepo private constructor() {

    companion object {
        val instance: HistoryRepo by lazy { HistoryRepo() }
        @JvmName("instance") fun getInstance() = instance
    }

    fun gethistories(): DataSource.Factory<Int, CallHistories> {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).historyDAO().getHistories()
    }

    fun addHistory(history: CallHistory) {
        doAsync {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).historyDAO().insert(history)
        }
    }
}
