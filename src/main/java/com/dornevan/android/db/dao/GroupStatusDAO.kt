/*
 * Room DAO for per-recipient status of group messages: each groupStatus row ties a messageId to
 * one userId, with isRead and isDelivered flags. Rows are inserted with IGNORE, so a conflicting
 * row is skipped. Flags are then set one user at a time. The counting and detail queries leave out
 * the signed-in user, whose id defaults from UserPreference.
 */
package com.dornevan.android.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.IGNORE
import androidx.room.Query
import com.dornevan.android.core.UserPreference
import com.dornevan.android.db.model.GroupMessageStatus
import com.dornevan.android.db.model.GroupStatus

@Dao
interface GroupStatusDAO {

    @Insert(onConflict = IGNORE)
    fun insert(groupStatus: GroupStatus)

    @Insert(onConflict = IGNORE)
    fun insert(groupStatus: List<GroupStatus>)

    /**
     * Example: three other members of whom one has read gives 2; a message with no rows gives 0.
     */
    @Query("SELECT COUNT(*) FROM groupStatus WHERE messageId = :messageId AND isRead = 0 AND userId !=:myId")
    fun getUnreadCount(messageId: String, myId:String = UserPreference.getInstance().userName):Int

    @Query("SELECT COUNT(*) FROM groupStatus WHERE messageId = :messageId AND isDelivered = 0 AND userId !=:myId")
    fun getUndeliveredCount(messageId: String, myId:String = UserPreference.getInstance().userName):Int

    /**
     * The LEFT JOIN keeps members that have no matching contact, with NULL name and mobile.
     * DISTINCT folds the rows duplicated when several contacts match.
     */
    @Query("SELECT DISTINCT contacts.name, user, mobile, groupStatus.isDelivered, groupStatus.isRead FROM groupStatus LEFT JOIN contacts ON contacts.ejabberd_id = groupStatus.userId WHERE messageId = :messageId AND userId !=:myId")
    fun getMessageDetails(messageId: String,myId:String = UserPreference.getInstance().userName): DataSource.Factory<Int, GroupMessageStatus>

    @Query("SELECT * FROM groupStatus")
    fun getAll():List<GroupStatus>

    @Query("DELETE FROM groupStatus WHERE messageId=:messageId")
    fun deleteMessage(messageId: String)

    @Query("UPDATE groupStatus set isRead = 1 WHERE userId=:userId AND messageId=:messageId")
    fun setMessageRead(messageId: String, userId: String)

    @Query("UPDATE groupStatus set isDelivered = 1 WHERE userId=:userId AND messageId=:messageId")
    fun setMessageDelivered(messageId: String, userId: String)

}
