/*
 * Copies chat history from a Realm file named decrypted.realm in the app's files directory into
 * the app's own message and group-status stores, as a WorkManager worker. startWork hands its
 * completer to startBackup, which opens a Realm write transaction on a background thread, converts
 * every Message and GroupMessageStatus record through the two mapping functions and inserts the
 * results. The completer is kept in a shared field and resolved by setSuccessStatus or
 * setFailureStatus, which also clear the appIsBackingUp flag raised when the worker is built. The
 * completer must be stored before startBackup runs, because both status setters read it.
 */
package com.dornevan.android.realm

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.dornevan.android.core.UserPreference
import com.dornevan.android.db.DornevanDb
import com.dornevan.android.db.model.GroupStatus
import com.dornevan.android.db.model.Messages
import com.dornevan.android.db.repo.MessagesListRepo
import com.dornevan.android.xmpp.MediaType
import com.zhuinden.monarchy.Monarchy
import io.realm.RealmConfiguration
import java.io.File
import org.jetbrains.anko.doAsync

class RestoreMessages(var appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {
    private val TAG = "BackupMessages"
    val monarchy: Monarchy
    /**
     * Assigned only in startWork, so calling either status setter before startWork throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var result: CallbackToFutureAdapter.Completer<Result>

    init {
        // With deleteRealmIfMigrationNeeded, a file whose schema differs from version 44 is
        // deleted instead of migrated, so the queries then find no records to restore.
        monarchy = Monarchy.Builder()
                .setRealmConfiguration(RealmConfiguration.Builder().schemaVersion(44).directory(File("${appContext.filesDir.absolutePath}/")).name("decrypted.realm").deleteRealmIfMigrationNeeded().build())
                .build()
        // Raised at construction, before any work starts, and lowered only by the two status
        // setters.
        UserPreference.getInstance().appIsBackingUp = true
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            result = completer
            // The completer is saved before the backup starts because the asynchronous path
            // resolves it through the status setters.
            startBackup()
        }
    }

    private fun startBackup() {
        doAsync {
            try {
                // The inner catch handles failures during conversion or insertion inside the
                // transaction, while the outer catch handles exceptions thrown by the writeAsync
                // call itself; both paths report failure.
                monarchy.writeAsync { realm ->
                    try {
                    var messsages = realm.where(Message::class.java).findAll()
                    var messageStatus = realm.where(GroupMessageStatus::class.java).findAll()
                    messsages.forEach {
                        var mezgerMessage = getDornevanMessage(it)
                        MessagesListRepo.getInstance().insertMessage(mezgerMessage, null)
                    }
                    messageStatus.forEach {
                        var mezgerMessage = getMessageStatuse(it)
                        DornevanDb.getInstance(appContext).groupStatusDAO().insert(mezgerMessage)
                    }
                    // Success is reported only after every message and status has been inserted.
                    setSuccessStatus()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        setFailureStatus()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setFailureStatus()
            }
        }
    }


    fun getMessageStatuse(status: GroupMessageStatus): GroupStatus {
        var dornevanMessage = GroupStatus()
        dornevanMessage.delivered = status.didDeliver
        dornevanMessage.read = status.didRead
        dornevanMessage.groupId = status.group.toString()
        dornevanMessage.messageId = status.messageID.toString()
        dornevanMessage.userId = status.receiver
        return dornevanMessage
    }

    fun getDornevanMessage(realmMessage: com.dornevan.android.realm.Message): Messages {
        var dornevanMessage = Messages()
        dornevanMessage.isDelivered = realmMessage.didDeliver
        dornevanMessage.isFailed = realmMessage.didFail
        dornevanMessage.isRead = realmMessage.didRead
        dornevanMessage.isSent = realmMessage.didSend
        dornevanMessage.duration = realmMessage.duration.toLong()
        dornevanMessage.fileName = realmMessage.fileName
        dornevanMessage.fromJID = realmMessage.sender
        dornevanMessage.isGroup = realmMessage.group.isNotEmpty()
        // The key is the conversation partner: the group id for group messages, otherwise the
        // receiver when the logged-in user sent it and the sender otherwise; for example, a
        // message from the user to "b" gets "b".
        dornevanMessage.userId = if (dornevanMessage.isGroup) realmMessage.group else if (UserPreference.getInstance().userName == realmMessage.sender) realmMessage.receiver else realmMessage.sender
        dornevanMessage.imageHeight = realmMessage.imageHeight.toInt()
        dornevanMessage.imageWidth = realmMessage.imageWidth.toInt()
        dornevanMessage.isFavorite = realmMessage.isFavorite
        dornevanMessage.isprivate = realmMessage.isSecure
        // Coordinates are parsed only when present; a non-numeric string throws
        // NumberFormatException, which the inner catch turns into a failed result.
        if (!realmMessage.latitude.isNullOrEmpty()) {
            dornevanMessage.latitude = realmMessage.latitude.toDouble()
        }
        if (!realmMessage.longitude.isNullOrEmpty()) {
            dornevanMessage.longitude = realmMessage.longitude.toDouble()
        }
        dornevanMessage.messageID = realmMessage.id
        dornevanMessage.to = realmMessage.receiver
        dornevanMessage.message = realmMessage.text
        dornevanMessage.time = realmMessage.time.time
        dornevanMessage.type = getMessageType(realmMessage.type.toInt())
        dornevanMessage.url = realmMessage.url
        dornevanMessage.thumbnail = realmMessage.thumbName
        dornevanMessage.isEncrypted = realmMessage.isEncrypted
        dornevanMessage.encryptionKey = realmMessage.encryptionKey
        // A message counts as read by the user when isMyMessage is true or the source record was
        // marked read.
        dornevanMessage.isReadByMe = dornevanMessage.isMyMessage || realmMessage.didRead
        // Every restored message is marked as already read-acknowledged.
        dornevanMessage.isReadAcknowledged = true
        return dornevanMessage
    }

    /**
     * Codes 0, 1, 2, 3 and 5 map to named media types; null, 4 and any other value fall to OTHER.
     */
    private fun getMessageType(type: Int?): String {
        var messageType = ""
        when (type) {
            0 -> messageType = MediaType.TEXT.toString()
            1 -> messageType = MediaType.IMAGE.toString()
            2 -> messageType = MediaType.VIDEO.toString()
            5 -> messageType = MediaType.LOCATION.toString()
            3 -> messageType = MediaType.VOICE.toString()
            else -> messageType = MediaType.OTHER.toString()
        }
        return messageType
    }


    /**
     * Lowers the backing-up flag before resolving the future with failure.
     */
    internal fun setFailureStatus() {
        UserPreference.getInstance().appIsBackingUp = false
        result.set(Result.failure())
    }

    internal fun setSuccessStatus() {
        // Records the completion time before lowering the flag and resolving the future with
        // success.
        UserPreference.getInstance().appBackupTime = System.currentTimeMillis()
        UserPreference.getInstance().appIsBackingUp = false
        result.set(Result.success())
    }
}
