/*
 * Keeps a single repository that reads and writes chat messages through the app database, which it
 * looks up from the application context on every call. Reads run and return on the caller's
 * thread. Writes are posted to the disk I/O executor and return at once. insertMessage saves a
 * message, builds a dialog summary for its thread through getDialog, and hands that summary to
 * DialogsRepo. For group messages, delivery and read receipts are recorded per recipient in the
 * group status table, and the message row is only marked once no recipient is left pending.
 */
package com.dornevan.android.db.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.mesibo.api.Mesibo
import com.dornevan.android.DornevanChat
import com.dornevan.android.db.DornevanDb
import com.dornevan.android.db.model.GroupMessageStatus
import com.dornevan.android.db.model.Message
import com.dornevan.android.db.model.MessageDialog
import com.dornevan.android.db.model.Messages
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.utils.AppExecutors
import com.dornevan.android.xmpp.MediaType
import java.io.File
import java.util.Locale

/**
 * The private constructor leaves the companion's lazy instance as the only way to get a
 * repository.
 */
class MessagesListRepo private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance is created once even if several
         * threads ask for it first.
         */
        val instance by lazy {
            MessagesListRepo()
        }
        @JvmName("instance") fun getInstance() = instance
    }

    /**
     * Synchronous query on the caller's thread, unlike the write methods below, which go through
     * the executor.
     */
    fun getUnreadMessages(): List<Message>? {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO().getUnreadMessages()
    }

    fun getUnreadMessageCount(userId: String): Int {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
            .getUnreadMessageCount(userId)
    }

    fun loadChatLists(): DataSource.Factory<Int, Message> {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO().loadChatMessages()
    }

    /**
     * A null message is dropped before any work is queued.
     */
    fun insertMessage(message: Message?, groupProfile: Mesibo.UserProfile?) {
        message ?: return
        AppExecutors.getInstance().diskIO().execute {
            // The insert runs before getDialog, so the unread count read there can include this
            // new row.
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO().insert(message)
            //Create or update the dialog with message details
            val dialog = getDialog(message)
            //Add the group name and set it as group dialog
            groupProfile?.run {
                dialog.isGroup = true
                dialog.name = groupProfile.name
            }
            // Replaces the lastMessage that getDialog set: attachments show their type icon, and
            // private messages show a fixed label instead of their text.
            if (message.isAttachment)
                dialog.lastMessage = message.getMessageTypeIcon()
            else
                dialog.lastMessage = if (message.isprivate) "Private Message" else message.message
            DialogsRepo.instance.createOrUpdateDialog(dialog)
        }
    }

    /**
     * Reuses the stored dialog for the message's user, or starts a new one keyed by that user. A
     * null userId is looked up as "", but it then reaches the !! below and throws
     * NullPointerException.
     */
    private fun getDialog(message: Message): MessageDialog {
        var dialog =
            DialogsRepo.instance.getDialog(message.userId ?: "")
        if (dialog == null) {
            dialog = MessageDialog()
            dialog.ejabberdId = message.userId
        }
        //Contact
        ContactsRepo.instance.getContact(message.userId ?: "")?.let { contact ->
            dialog.avatarURL = contact.avatarURL
            dialog.mobile = contact.mobile
            // An empty first name falls back to ejabberdName. A null first name fails the == true
            // test, so the name becomes null.
            dialog.name = if (contact.firstName?.isEmpty() == true) {
                contact.ejabberdName
            } else
                contact.firstName
        }

        // Empty text shows the type in upper case: type "image" with message "" gives "IMAGE". A
        // null text keeps null.
        dialog.lastMessage = if (message.message?.isEmpty() == true) {
            message.type?.uppercase(Locale.getDefault())
        } else
            message.message
        dialog.lastMessageTime = message.time
        // The unread count is read back from the message table, not incremented here.
        dialog.unreadMessageCount =
            instance.getUnreadMessageCount(message.userId!!)
        //Group room ids give the dialog title: the part before the last '#'
        if (dialog.ejabberdId?.contains("@muclight.chat.example") == true) {
            dialog.name = dialog.ejabberdId?.substring(
                0,
                dialog.ejabberdId?.lastIndexOf("#") ?: 0
            )
        }
        return dialog
    }

    /**
     * Paged source for one thread, narrowed by the search text, which is passed straight to the
     * DAO.
     */
    fun loadMesages(userId: String, search: String): DataSource.Factory<Int, Messages> {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
            .loadChatMessages(userId,search)
    }

    fun loadMesage(messageId: String): DataSource.Factory<Int, Messages> {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
            .loadMessage(messageId)
    }

    fun loadMessage(messageId: String): LiveData<Messages> {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
            .loadMessageLive(messageId)
    }

    /**
     * Per-recipient status rows for one message, used to show its delivery and read details.
     */
    fun loadMesageInfo(messageId: String): DataSource.Factory<Int , GroupMessageStatus>{
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).groupStatusDAO().getMessageDetails(messageId)
    }

    /**
     * Both the message rows and the dialog's counter are cleared in the same task, so the list
     * badge and the thread agree.
     */
    fun clearUnreadMessageCount(userId: String){
        AppExecutors.getInstance().diskIO().execute {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                .clearUnreadMessages(userId)
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).dialogDAO()
                .clearUnreadMessages(userId)
        }
    }

    /**
     * Stores the status as its enum name in lower case under the default locale. A null url is
     * written as "".
     */
    fun uploadStatusChanged(message : Message, status : DornevanChat.FILE_UPLOAD_STATUS){
        AppExecutors.getInstance().diskIO().execute {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                .updateFileStatus(status.name.lowercase(Locale.getDefault()), message.retryCount, message.progress, message.url ?: "", message.messageID)
        }
    }

    /**
     * Same as the upload path, but it stores the local file name instead of the url.
     */
    fun downloadStatusChanged(message : Message,status : DornevanChat.FILE_UPLOAD_STATUS){
        AppExecutors.getInstance().diskIO().execute {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                .updateFileDownloadStatus(status.name.lowercase(Locale.getDefault()), message.retryCount, message.progress, message.localFileName ?: "", message.messageID)
        }
    }

    fun loadMessageSync(messageId: String): Messages? {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
            .loadMessageSync(messageId)
    }

    fun loadMessageByUniqueIDSync(messageId: String): Messages? {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
            .loadMessageByUniqueIDSync(messageId)
    }

    fun getNextFile() : Message? {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO().getNextFile()
    }

    fun getImageListForThread(userId : String) : List<Messages>{
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO().getImageMessagesInthread(userId)
    }

    /**
     * isGroupMessage returns 1 for group messages. Anything else is treated as a one-to-one
     * message.
     */
    fun setMessageRead(fromId : String ,messageId : String){
        AppExecutors.getInstance().diskIO().execute {
            if (DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO().isGroupMessage(messageId) == 1) {
                // This call queues its own disk task, so the group update runs in a second task
                // after this one.
                setGroupMessageRead(fromId, messageId)
            } else {
                DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                    .updateReadStatus(messageId)
            }
        }
    }

    fun setMessageFailed(messageId : String){
        AppExecutors.getInstance().diskIO().execute {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                .messageFailed(messageId)
        }
    }

    fun setMessageDelivered(fromId: String, messageId: String) {
        AppExecutors.getInstance().diskIO().execute {
            if (DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO().isGroupMessage(messageId) == 1) {
                setGroupMessageDelivered(fromId, messageId)
            } else {
                DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                    .updateDeliveryStatus(messageId)
            }
        }
    }

    /**
     * Records one recipient's delivery, then marks the whole message delivered only when no
     * recipient is left undelivered. Example: with three recipients, the third call brings the
     * count to 0.
     */
    fun setGroupMessageDelivered(fromId: String, messageId: String) {
        AppExecutors.getInstance().diskIO().execute {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).groupStatusDAO()
                .setMessageDelivered(messageId, fromId)
            // The count is read after the write above, so the current recipient is already
            // excluded.
            if (DornevanDb.getInstance(ApplicationWrapper.instance as Context).groupStatusDAO()
                    .getUndeliveredCount(messageId) == 0
            ) {
                DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                    .updateDeliveryStatus(messageId)
            }
        }
    }

    /**
     * Same pattern as setGroupMessageDelivered, but for read receipts and the unread count.
     */
    fun setGroupMessageRead(fromId: String, messageId: String) {
        AppExecutors.getInstance().diskIO().execute {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).groupStatusDAO()
                .setMessageRead(messageId, fromId)
            if (DornevanDb.getInstance(ApplicationWrapper.instance as Context).groupStatusDAO()
                    .getUnreadCount(messageId) == 0
            ) {
                DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                    .updateReadStatus(messageId)
            }
        }
    }


    fun setMessageSent(messageId: String, time: Long) {
        AppExecutors.getInstance().diskIO().execute {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                .updateSentStatus(messageId)
        }
    }

    fun updateTranslatedMessage(messageID : String, translated : String, translateLanguage : String?){
        AppExecutors.getInstance().diskIO().execute {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO().updateTranslation(messageID,translated,translateLanguage)
        }
    }

    fun updateTranslatedMessageVisibility(messageID : String, translationVisibility : Boolean){
        AppExecutors.getInstance().diskIO().execute {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO().updateTranslationVisibility(messageID,translationVisibility)
        }
    }

    @Synchronized
    fun getMessagesToAcknowledge(userId: String): List<Message>? {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
            .getMessagesToAcknowledgeRead(userId)
    }

    /**
     * Marks a read receipt as sent for this message.
     */
    fun setReadAcknowledged(messageId: String) {
        AppExecutors.getInstance().diskIO().execute {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                .setReadAcknowledged(messageId)
        }
    }

    /**
     * Replaces the message's id with the given one.
     */
    fun updateMessageID(messageId: String, id : String) {
        AppExecutors.getInstance().diskIO().execute {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                .updateMessageID(messageId, id)
        }
    }

    /**
     * Always removes the message's local file. With needToDelete the row is deleted. Otherwise it
     * is rewritten as a text placeholder. The dialog preview is updated in both cases.
     */
    fun deleteMessageByUniqueId(messageId: String, userId: String, needToDelete: Boolean = false) {
        AppExecutors.getInstance().diskIO().execute {
            // The result is used without a null check, so it must hold a message for this unique
            // id.
            val deleteMessage =
                DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                    .getMessageByUniqueId(messageId)
            deleteMessage.localFileName?.run {
                File(this).delete()
            }
            if(needToDelete){
                DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                    .deleteMessage(messageId)
            }else{
                // The placeholder keeps the row in the thread but swaps its content for a fixed
                // text, with advancedType set to 3.
                deleteMessage.type = MediaType.TEXT.toString()
                deleteMessage.message = "Deleted Message"
                deleteMessage.advancedType = 3
                DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO()
                    .insert(deleteMessage)
            }

            // A missing dialog for the user is skipped silently.
            DialogsRepo.instance.getDialog(userId)?.let {
                it.lastMessage = "Deleted Message"
                DialogsRepo.instance.updateDialog(it)
            }
        }
    }
}
