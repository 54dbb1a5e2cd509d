/*
 * Keeps roster entries keyed by ejabberd id through a lazily created singleton. getRoster hands
 * observers LiveData straight from the roster DAO, while updateRoster and clear write inside
 * doAsync background blocks and return immediately.
 */
package com.dornevan.android.db.repo

import android.content.Context

import androidx.lifecycle.LiveData

import com.dornevan.android.db.DornevanDb
import com.dornevan.android.db.model.DornevanRoster
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.utils.PrintUtil

import org.jetbrains.anko.doAsync

/*
* This is for maintainig Roster Data
* */
class RosterRepo private constructor() {


    companion object {
        val instance: RosterRepo by lazy { RosterRepo() }
        @JvmName("instance") fun getInstance() = instance
    }

    fun getRoster(ejabberdId: String): LiveData<DornevanRoster> {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).rosterDAO()
                .getRoster(ejabberdId)
    }

    /**
     * Builds a fresh roster row holding only the id, online flag and last-seen time, inserts it,
     * then runs update with the same row and logs the count that the DAO's update returns.
     */
    fun updateRoster(time: Long, isOnline: Boolean, userId: String) {
        doAsync {
            val roaster = DornevanRoster()
            roaster.ejabberdId = userId
            roaster.isOnline = isOnline
            roaster.lastSeen = time
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).rosterDAO().insert(roaster)
            PrintUtil.println("Row updated : " + DornevanDb.getInstance(ApplicationWrapper.instance as Context)
                    .rosterDAO().update(roaster))
        }
    }

    fun clear() {
        doAsync {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).rosterDAO().clear()
        }
    }
}
