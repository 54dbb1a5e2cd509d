/*
 * Room DAO for the roster table. It inserts and updates rows with replace-on-conflict, clears the
 * table, resets the isBlocked flag for one user, observes one user's row and writes that user's
 * typing status.
 */
package com.dornevan.android.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.dornevan.android.db.model.DornevanRoster

@Dao
interface RosterDAO {

    @Insert(onConflict = REPLACE)
    fun insert(roster: DornevanRoster)

    @Update(onConflict = REPLACE)
    fun update(roster: DornevanRoster)

    @Query("DELETE FROM roster")
    fun clear()

    /**
     * Returns the rows changed: 0 when no roster row has that user.
     */
    @Query("UPDATE roster SET isBlocked = 0 WHERE user = :jID")
    fun updateRoster(jID: String): Int

    /**
     * The LiveData queries again whenever Room sees the roster table change, for example after
     * updateTypingStatus.
     */
    @Query("SELECT * FROM roster WHERE user = :jID")
    fun getRoster(jID: String): LiveData<DornevanRoster>

    @Query("Update roster SET typingStatus=:typingStatus WHERE user=:jID")
    fun updateTypingStatus(typingStatus: String, jID: String)
}
