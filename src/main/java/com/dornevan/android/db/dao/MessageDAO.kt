/*
 * Room DAO for the messages table, which holds both one-to-one and group rows; most reads and
 * status updates add is_group = 0, so they touch one-to-one rows only. Messages are written with
 * REPLACE and then moved through status updates keyed by message_id. They are read back as paged
 * DataSource factories, LiveData or plain lists. Several lookups bind a LIKE pattern against
 * ejabberd_id; a value without wildcards then works as a case-insensitive exact match. Defaults
 * for the user's own ids come from UserPreference on each call.
 */
package com.dornevan.android.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.dornevan.android.core.UserPreference
import com.dornevan.android.db.model.Message
import com.dornevan.android.db.model.Messages
import com.dornevan.android.xmpp.MediaType
import java.util.Locale

@Dao
interface MessageDAO {

    @Query("DELETE FROM messages")
    fun deleteAll()

    /**
     * Returns the number of rows changed: 0 for an unknown id or a group message.
     */
    @Query("UPDATE messages SET is_delivered =1, is_read =2, message_status='read' WHERE message_id = :messageId AND is_group =0")
    fun messageFailed(messageId: String): Int

    /**
     * A row whose primary key is already stored is deleted and inserted again.
     */
    @Insert(onConflict = REPLACE)
    fun insert(message: Message)
    @Insert(onConflict = REPLACE)
    fun insertAll(messages: List<Message>)

    /**
     * Afterwards getUnreadMessageCount for the same userId returns 0, since it counts only rows
     * with is_read = 1.
     */
    @Query("UPDATE messages SET is_read=0 WHERE ejabberd_id = :userId AND is_group = 0")
    fun clearUnreadMessages(userId: String): Int

    /**
     * Room expands the array into the IN list; an empty array matches no rows.
     */
    @Query("DELETE FROM messages WHERE ejabberd_id IN (:userIds)")
    fun deleteAll(userIds: Array<String>)

    @Query("DELETE FROM messages WHERE message_id = :messageId")
    fun deleteMessage(messageId: String)

    /**
     * Writes the translated text over chat_json, so the earlier text in that column is gone;
     * translateLanguage may be null.
     */
    @Query("UPDATE messages SET chat_json =:translated, needToTranslate=:translateLanguage WHERE message_id = :messageID")
    fun updateTranslation(messageID: String, translated: String, translateLanguage: String?)

    @Query("UPDATE messages SET is_visible =:needToShowTranslatedText WHERE message_id = :messageID")
    fun updateTranslationVisibility(messageID: String,needToShowTranslatedText: Boolean)

    @Query("UPDATE messages SET is_acknowledge_read =1 WHERE message_id = :messageId")
    fun setReadAcknowledged(messageId: String)

    /**
     * The lowest id in the conversation, which is the oldest stored row; jid defaults to the
     * signed-in ejabberdID.
     */
    @Query("SELECT * FROM messages WHERE ejabberd_id = :jid ORDER BY id  ASC LIMIT 1")
    fun getNextFile(jid: String = UserPreference.getInstance().ejabberdID): Message

    /**
     * Picks one-to-one messages in the conversation that were not sent by myId and whose is_read
     * is 0 or 2.
     */
    @Query("SELECT * FROM messages WHERE ejabberd_id = :userId AND sender != :myId AND (is_read = 0 OR is_read = 2) AND is_group = 0")
    fun getMessagesToAcknowledgeRead(userId: String, myId: String = UserPreference.getInstance().userName): List<Message>

    /**
     * The pattern is matched against ejabberd_id, and the row with the highest id is returned.
     */
    @Query("SELECT * FROM messages WHERE ejabberd_id LIKE :messageId AND is_group=0 ORDER BY id DESC LIMIT 1")
    fun loadMessageSync(messageId: String): Messages

    /**
     * Matches uniqueID, the column added by the 8 to 9 migration.
     */
    @Query("SELECT * FROM messages WHERE uniqueID LIKE :messageId AND is_group=0 ORDER BY id DESC LIMIT 1")
    fun loadMessageByUniqueIDSync(messageId: String): Messages

    @Query("SELECT * FROM messages WHERE ejabberd_id LIKE :messageId AND is_group=0 ORDER BY id DESC LIMIT 1")
    fun loadMessageLive(messageId: String): LiveData<Messages>

    /**
     * The OR tests are grouped, so is_group = 0 applies to all of them. A null
     * messageId makes every pattern NULL, so nothing matches.
     */
    @Query("SELECT * FROM messages WHERE  is_group=0 AND (ejabberd_id LIKE '%' || :messageId || '%' OR sender LIKE '%' || :messageId || '%' OR message_id  LIKE '%' || :messageId || '%') ORDER BY sent_time ASC")
    fun loadMessage(messageId: String?): DataSource.Factory<Int, Messages>

    /**
     * Both terms are wrapped in %, so an empty search matches every row with a non-null chat_json.
     * A null userId makes its pattern NULL and returns nothing.
     */
    @Query("SELECT * FROM messages WHERE is_group=0 AND ejabberd_id LIKE '%' || :userId || '%' AND chat_json LIKE '%' || :search || '%' ORDER BY sent_time ASC")
    fun loadChatMessages(userId: String?, search:String): DataSource.Factory<Int, Messages>

    @Query("SELECT * FROM messages WHERE is_group=0 ORDER BY sent_time ASC")
    fun loadChatMessages(): DataSource.Factory<Int, Message>


    @Query("SELECT * FROM messages WHERE is_group=0 ORDER BY sent_time ASC")
    fun loadAllMessagesPaged(): DataSource.Factory<Int, Message>

    /**
     * Group rows are included as well.
     */
    @Query("SELECT * FROM messages ORDER BY sent_time ASC")
    fun getAllMessages(): List<Messages>


    /**
     * type defaults to the lowercase IMAGE name, lowercased with the root locale.
     */
    @Query("SELECT * FROM messages  WHERE message_type=:type  AND ejabberd_id LIKE :userId ORDER BY sent_time ASC")
    fun getImageMessagesInthread(userId: String, type: String = MediaType.IMAGE.toString().toLowerCase(Locale.ROOT)): List<Messages>


    /**
     * The LEFT JOIN keeps messages whose sender has no contact row, with NULL contact columns.
     */
    @Query("SELECT messages.*, contacts.name, contacts.user, contacts.image_url, contacts.mobile, messages.ejabberd_id as sender FROM messages LEFT JOIN contacts ON messages.sender = contacts.ejabberd_id ORDER BY sent_time ASC")
    fun loadAllMessages(): List<Messages>

    /**
     * Reads groupStatus rather than messages. Room returns 0 for an Int result when no row
     * matches.
     */
    @Query(value = "SELECT messageId FROM groupStatus WHERE messageId=:messageId LIMIT 1")
    fun isGroupMessage(messageId: String): Int


    @Query("SELECT COUNT(*) FROM messages WHERE ejabberd_id = :userId AND is_read = 1 AND is_group = 0")
    fun getUnreadMessageCount(userId: String): Int

    /**
     * Returns the rows changed; a group message or an unknown id gives 0.
     */
    @Query("UPDATE messages SET message_status = 'sent' WHERE message_id = :messageId AND is_group = 0")
    fun updateSentStatus(messageId: String): Int

    @Query("UPDATE messages SET message_status = 'delivered' WHERE message_id = :messageId AND is_group = 0")
    fun updateDeliveryStatus(messageId: String): Int

    @Query("UPDATE messages SET message_status = 'read' WHERE message_id = :messageId AND is_group = 0")
    fun updateReadStatus(messageId: String): Int

    /**
     * Matches the message_id column, not uniqueID.
     */
    @Query("SELECT * FROM messages WHERE message_id = :messageId AND is_group = 0")
    fun getMessageByUniqueId(messageId: String): Message

    @Query("SELECT * FROM messages WHERE is_read = 1 AND is_group = 0")
    fun getUnreadMessages(): List<Message>

    /**
     * messageId is a LIKE pattern, so every one-to-one row it matches gets the new id.
     */
    @Query("UPDATE messages SET message_id =:id WHERE message_id LIKE :messageId AND is_group = 0")
    fun updateMessageID(messageId: String, id: String)

    /**
     * url is compared with ejabberd_id. Only the one-to-one row with the given message_id is
     * updated.
     */
    @Query("UPDATE messages SET message_type =:status , num_retries =:retryCount, progress =:progress WHERE ejabberd_id = :url AND message_id =:messageId AND is_group = 0")
    fun updateFileStatus(status: String, retryCount: Int, progress: Int, url: String, messageId: String): Int

    /**
     * Like updateFileStatus, this is limited to the row with the given message_id.
     */
    @Query("UPDATE messages SET message_type =:status , num_retries =:retryCount, progress =:progress WHERE ejabberd_id = :url AND message_id =:messageId AND is_group = 0")
    fun updateFileDownloadStatus(status: String, retryCount: Int, progress: Int, url: String, messageId: String): Int
}
