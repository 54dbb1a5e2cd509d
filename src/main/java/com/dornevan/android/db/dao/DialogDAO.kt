package com.dornevan.android.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.dornevan.android.db.model.MessageDialog
import com.dornevan.android.db.model.MessageDialogs

@Dao
interface DialogDAO {

    @Query("DELETE FROM dialogs")
    fun deleteAll()

    @Insert(onConflict = REPLACE)
    fun insert(dialog: MessageDialog)

    @Query("SELECT * FROM dialogs WHERE ejabberd_id = :ejabberdId")
    fun getDialog(ejabberdId: String): MessageDialog

    /**
     * An empty array matches no rows.
     */
    @Query("SELECT * FROM dialogs WHERE ejabberd_id IN (:ids)")
    fun getDialogs(ids: Array<String>): List<MessageDialog>

    @Query("UPDATE dialogs SET name=:name WHERE ejabberd_id = :groupId ")
    fun updateGroupName(name: String, groupId: String)

    /**
     * Only clears the admin flag. The dialog row stays.
     */
    @Query("UPDATE dialogs SET is_group_admin=0 WHERE ejabberd_id = :groupId")
    fun leaveGroup(groupId: String)

    @Query("DELETE FROM dialogs WHERE ejabberd_id IN (:ids)")
    fun delete(ids: Array<String>)

    /**
     * Returns one row per dialog. unread_count counts the joined messages whose status is not
     * 'read'; it is 0 when there are none, since COUNT skips the nulls from the LEFT JOIN. The two
     * in_group counts cover sent group messages across all dialogs. delivered_status and
     * sent_status count this dialog's one-to-one messages whose status differs from that value.
     * visible_status counts messages with is_read = 2.
     */
    @Query("SELECT name, image_url, mobile, ejabberd_id, jid, is_group, is_group_admin, last_message, message_status, last_message_time, COUNT(r.is_read) AS unread_count, (SELECT COUNT(rt.is_read) FROM messages rt WHERE rt.message_status = 'sent' AND rt.is_group =1 AND rt.message_id IN (SELECT message_id from groupStatus where groupStatus.messageId = rt.message_id AND (isRead=1))) as is_read_in_group, (SELECT COUNT(rtd.is_read) FROM messages rtd WHERE rtd.message_status = 'sent' AND rtd.is_group =1 AND rtd.message_id IN (SELECT message_id from groupStatus where groupStatus.messageId = rtd.message_id AND (isDelivered=1))) as is_delivered_in_group, (SELECT COUNT(rte.is_read) FROM messages rte WHERE rte.ejabberd_id== dialogs.ejabberd_id AND rte.message_status!='delivered' AND rte.is_group =0) as delivered_status, (SELECT COUNT(rts.is_read) FROM messages rts WHERE rts.ejabberd_id== dialogs.ejabberd_id AND rts.message_status!='sent' AND rts.is_group =0) as sent_status, (SELECT COUNT(rtd.is_read) FROM messages rtd WHERE rtd.ejabberd_id== dialogs.ejabberd_id AND rtd.is_read = 2) as visible_status FROM dialogs LEFT JOIN messages r ON dialogs.ejabberd_id=r.ejabberd_id AND r.message_status != 'read' GROUP BY dialogs.ejabberd_id")
    fun loadAllDornevanChats(): DataSource.Factory<Int, MessageDialogs>

    /**
     * Resets the stored column. loadAllDornevanChats computes its own unread_count.
     */
    @Query("UPDATE dialogs SET unread_count = 0 WHERE ejabberd_id = :userId")
    fun clearUnreadMessages(userId: String): Int

    @Insert(onConflict = REPLACE)
    fun insertFromWeb(dialog: MessageDialog)

    /**
     * LIKE makes the match ignore ASCII case.
     */
    @Query("UPDATE dialogs SET name =:userName, image_url=:avatarUrl WHERE ejabberd_id LIKE :ejabberdId")
    fun update(ejabberdId: String, userName: String?, avatarUrl: String?)

    @Update(onConflict = REPLACE)
    fun update(dialog: MessageDialog)

    @Query("SELECT * FROM dialogs WHERE is_group =1")
    fun getGroupDialog(): List<MessageDialog>

}
