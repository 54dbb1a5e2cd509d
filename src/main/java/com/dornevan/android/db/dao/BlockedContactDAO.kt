/*
 * Room DAO for BlockedContact: insert and update write the entity with replace-on-conflict, while
 * clear, updateRoster and getRoster run their SQL against the roster table rather than
 * blocked_contacts.
 */
package com.dornevan.android.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.dornevan.android.db.model.BlockedContact

@Dao
interface BlockedContactDAO {

    @Insert(onConflict = REPLACE)
    fun insert(contact: BlockedContact)

    @Update(onConflict = REPLACE)
    fun update(contact: BlockedContact)

    @Query("DELETE FROM roster")
    fun clear()

    @Query("UPDATE roster SET isBlocked = 0 WHERE user = :jID")
    fun updateRoster(jID: String): Int

    @Query("SELECT * FROM roster WHERE user = :jID")
    fun getRoster(jID: String): LiveData<BlockedContact>

}
