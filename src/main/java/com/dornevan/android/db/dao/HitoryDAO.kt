/*
 * Room DAO for the call_history table. It inserts calls, reads or clears them, and builds a paged
 * list that pairs roster rows with call data. It also updates a roster row by its primary key.
 */
package com.dornevan.android.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.dornevan.android.db.model.CallHistories
import com.dornevan.android.db.model.CallHistory
import com.dornevan.android.db.model.DornevanRoster

@Dao
interface HitoryDAO {

    /**
     * Because callId is UNIQUE, inserting a call that is already stored replaces the old row.
     */
    @Insert(onConflict = REPLACE)
    fun insert(history: CallHistory)

    @Update(onConflict = REPLACE)
    fun update(roster: DornevanRoster)

    /**
     * With no ORDER BY, SQLite decides which row comes back.
     */
    @Query("SELECT * from call_history LIMIT 1")
    fun getHistory(): LiveData<CallHistory>

    /**
     * Each scalar subquery returns the first row for the roster user. With callId DESC, that row
     * is the user's highest callId.
     */
    @Query("SELECT roster.*, (SELECT isVideo from call_history where user = roster.user ORDER BY call_history.callId DESC) as 'isVideo', (SELECT time from call_history where user = roster.user ORDER BY call_history.callId DESC) as 'time', (SELECT isOutGoing from call_history where user = roster.user ORDER BY call_history.callId DESC) as 'isOutGoing', (SELECT isMissedCall from call_history where user = roster.user ORDER BY call_history.callId DESC) as 'isMissedCall' FROM roster LEFT JOIN call_history  WHERE callId IS NOT NULL GROUP BY  callId ORDER BY callId DESC")
    fun getHistories(): DataSource.Factory<Int, CallHistories>

    @Query("DELETE FROM call_history")
    fun clear()

}
