/*
 * Backs up the app's chats as a WorkManager ListenableWorker. It copies all message and
 * group-status rows from the local database into a Realm, writes that Realm to a file, and
 * encrypts the file with the user's backup password. It then uploads the encrypted file to
 * Firebase Storage under the signed-in user's id. startWork stores the future's completer before
 * startBackup runs, so the later steps can finish the work. The shared status field drives every
 * notification redraw, and setSuccessStatus or setFailureStatus completes the future, clears the
 * backing-up flag and posts the final notification.
 */
package com.dornevan.android.realm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.dornevan.android.R
import com.dornevan.android.core.UserPreference
import com.dornevan.android.crypto.DornevanEncrypter
import com.dornevan.android.db.DornevanDb
import com.dornevan.android.db.model.GroupStatus
import com.dornevan.android.db.model.Messages
import com.dornevan.android.utils.PrintUtil
import com.dornevan.android.xmpp.MediaType
import com.zhuinden.monarchy.Monarchy

import io.realm.Realm
import io.realm.RealmConfiguration

import java.io.File
import java.io.IOException
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The future returned by startWork reports success only after the storage upload succeeds, so the
 * result depends on asynchronous callbacks as well as the worker's own code.
 */
class BackupMessages(var appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {
    private val TAG = "BackupMessages"
    /**
     * attachCompleter assigns this before startBackup runs, so setSuccessStatus and
     * setFailureStatus can only be reached after startWork has been called.
     */
    private lateinit var result: CallbackToFutureAdapter.Completer<Result>

    //Dornevan database object
    internal val monarchy: Monarchy = Monarchy.Builder()
            .setRealmConfiguration(
                    RealmConfiguration.Builder()
                            .schemaVersion(44)
                            .deleteRealmIfMigrationNeeded()
                            .build())
            .build()

    /**
     * Starts at INITIATING, so the first notification shows an indeterminate bar and "Initiating
     * backup". The backup then moves it through BACKING_UP and UPLOADING to SUCCESS or FAILED.
     */
    internal var status = BackupStatus.STATUS_INITIATING
    /**
     * Shown only when status is FAILED. Most failure branches overwrite it before calling
     * setFailureStatus, but a failed writeCopyTo or the outer catch in startBackup keep whatever
     * text it already holds.
     */
    internal var failedMessage = "File upload failed"

    init {
        // This flag is cleared by setSuccessStatus, setFailureStatus or onStopped, so every exit
        // path of the backup must call one of them.
        UserPreference.getInstance().appIsBackingUp = true
        // The channel has to exist before showNotification posts to it on API 26 and above, so it
        // is created while the worker is built.
        initChannel()
    }

    /**
     * A fixed id makes each showNotification call replace the same notification, and it lets
     * onStopped cancel it.
     */
    private var notificationId = 987123
    /**
     * getFuture calls attachCompleter at once, so the backup is started on the calling thread. The
     * returned value only serves as a label for the future.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(object : CallbackToFutureAdapter.Resolver<Result> {
            override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any? {
                result = completer
                startBackup()
                return Unit
            }
        })
    }

    /**
     * Called when WorkManager stops or cancels the work. It removes the notification and clears
     * the flag but does not touch the completer.
     */
    override fun onStopped() {
        NotificationManagerCompat.from(appContext).cancel(notificationId)
        UserPreference.getInstance().appIsBackingUp = false
        super.onStopped()
    }

    /**
     * Runs on an Anko background thread. All rows are read and mapped first, then one asynchronous
     * Realm transaction stores them, writes the file, encrypts it and starts the upload.
     */
    private fun startBackup() {
        doAsync {
            showNotification()
            try {
                val dbMessages = DornevanDb.getInstance(appContext).messageDAO().getAllMessages()
                val dbGroupStatuses = DornevanDb.getInstance(appContext).groupStatusDAO().getAll()
                // Every row is converted before the transaction starts, so a mapping exception
                // lands in the outer catch and no Realm write is scheduled.
                val realmMessages = dbMessages.map { getRealmMessage(it) }
                val groupStatuses = dbGroupStatuses.map { getRealmStatuses(it) }
                // copyToRealmOrUpdate inserts or replaces each object by its primary key, so
                // repeated backups update existing Realm rows rather than adding copies.
                monarchy.writeAsync(Realm.Transaction { realm ->
                    realm.copyToRealmOrUpdate(realmMessages)
                    realm.copyToRealmOrUpdate(groupStatuses)
                    // The notification is updated through the main thread; the transaction itself
                    // runs off it.
                    status = BackupStatus.STATUS_BACKING_UP
                    uiThread {
                        showNotification()
                    }
                    try {
                        // writeCopyTo fails when the target file already exists, so a copy left by
                        // an earlier run is deleted first.
                        val data = File(appContext.filesDir.absolutePath + "/db.realm")
                        if (data.exists()) {
                            data.delete()
                        }
                        try {
                            realm.writeCopyTo(data);
                        } catch (i: Exception) {
                            i.printStackTrace()
                            PrintUtil.println("BACKUP ERROR ")
                            setFailureStatus()
                            // This returns from the transaction block normally, so the copied rows
                            // are still committed even though the worker is marked failed.
                            return@Transaction
                        }
                        //Encrypt Realm files
                        try {
                            // Only this encrypted copy is handed to uploadData; the plain copy
                            // stays in filesDir.
                            val out = File(appContext.filesDir.absolutePath + "/xyx.realm")
                            val encrypter = DornevanEncrypter()
                            encrypter.encryptfile(data.absolutePath, out.absolutePath, UserPreference.getInstance().appBackupPassword)
                            // uploadData only starts the sign-in or upload and then returns.
                            // Completion and progress arrive later through the task listeners.
                            uploadData(out.absolutePath)
                            uiThread {
                                status = BackupStatus.STATUS_UPLOADING
                                showNotification()
                            }
                        } catch (t: Exception) {
                            t.printStackTrace()
                            failedMessage = "Couldn't encrypt backup, Please try again"
                            setFailureStatus()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        failedMessage = "Couldn't create backup, Please try again"
                        setFailureStatus()
                    }
                })
            } catch (e: Exception) {
                // This catch covers the reads, the mapping and the scheduling of writeAsync.
                // Exceptions thrown inside the transaction run on Monarchy's thread and do not
                // reach it.
                e.printStackTrace()
                setFailureStatus()
            }
        }
    }

    /**
     * Upload backup files to cloud storage
     */
    internal fun uploadData(absolutePath: String) {
        // With no current user, this signs in anonymously and calls itself once more on success.
        // That second call sees a signed-in user and takes the upload branch.
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        if (auth.currentUser == null) {
            //sign in to firebase before uploading files
            auth.signInAnonymously()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            //We have signed in, upload data
                            uploadData(absolutePath)
                        } else {
                            failedMessage = "Couldn't upload backup, please try again"
                            //Failed to sign in
                            setFailureStatus()
                        }
                    }
        } else {
            val storage = FirebaseStorage.getInstance("gs://backup-storage.example")
            val storageRef = storage.reference
            // The default Realm configuration's schema version is stored as custom "version"
            // metadata. If no default configuration is set, the safe call yields null and the
            // string "null" is stored instead.
            val metadata = StorageMetadata.Builder()
                    .setCustomMetadata("version", Realm.getDefaultConfiguration()?.schemaVersion.toString()).build()
            // The object path is Backups/ followed by the user id, so each user has one object,
            // and a new upload overwrites the previous backup.
            val mRef = storageRef.child("Backups/" + FirebaseAuth.getInstance().currentUser?.uid)
            //Upload file to storage
            mRef.putFile(Uri.fromFile(File(absolutePath)), metadata)
                    .addOnSuccessListener { taskSnapshot ->
                        setSuccessStatus()
                    }.addOnProgressListener { it ->
                        val progress = 100.0 * (it.bytesTransferred) / it.totalByteCount
                        // The progress above is a percentage. For example, 512 of 2048 bytes gives
                        // 100.0 * 512 / 2048 = 25.0, which the bar receives as 25.
                        PrintUtil.println("Progress = $progress")
                        // The field changes and the notification is redrawn so the bar moves.
                        notificationProgress = progress.toInt()
                        showNotification()
                    }.addOnFailureListener {
                        // Any upload failure ends the work with a failure result and a Retry
                        // action on the notification.
                        Log.d("FIREBSE Error", it.toString())
                        failedMessage = "Upload failed, Please try again"
                        setFailureStatus()
                    }
        }
    }

    /**
     *  Get realm status of a {@link GroupStatus} object
     */
    internal fun getRealmStatuses(dbGroupStatus: GroupStatus): GroupMessageStatus {
        // Each group status is recorded as sent and not failed. A null groupId becomes 0, a null
        // userId becomes an empty receiver, and the message id is made non-negative, so a
        // messageId of -42 is stored as 42.
        val status = GroupMessageStatus()
        status.didDeliver = dbGroupStatus.isDelivered
        status.didFail = false
        status.didRead = dbGroupStatus.isRead
        status.didSend = true
        status.group = dbGroupStatus.groupId?.toLong() ?: 0
        status.id = dbGroupStatus.id.toString()
        status.messageID = abs(dbGroupStatus.messageId?.toLong() ?: 0L)
        status.receiver = dbGroupStatus.userId ?: ""
        return status
    }

    /**
     *  Get realm versions of a {@link Messages} object
     */
    internal fun getRealmMessage(dbMessage: Messages): Message {
        // Maps one database message to its Realm form. The Realm id is the absolute messageID as
        // text, so -17 becomes "17", while the Realm messageID field holds the message time
        // instead.
        val realmMsg = Message()
        realmMsg.didDeliver = dbMessage.isDelivered
        realmMsg.didFail = dbMessage.isFailed
        realmMsg.didRead = dbMessage.isRead
        realmMsg.didSend = dbMessage.isSent
        realmMsg.duration = dbMessage.duration.toDouble()
        realmMsg.fileName = dbMessage.fileName
        realmMsg.from = dbMessage.fromJID ?: ""
        // Only group messages get a group value, taken from userId; direct messages get an empty
        // string.
        realmMsg.group = if (dbMessage.isGroup) dbMessage.userId ?: "" else ""
        realmMsg.imageHeight = dbMessage.imageHeight.toDouble()
        realmMsg.imageWidth = dbMessage.imageWidth.toDouble()
        realmMsg.thumbName = dbMessage.thumbnail
        realmMsg.id = abs(dbMessage.messageID.toLong()).toString()
        realmMsg.isFavorite = dbMessage.isFavorite
        realmMsg.isSecure = dbMessage.isprivate
        // A null or zero coordinate is stored as an empty string. A latitude of 0.0 therefore
        // becomes "", and 51.5 becomes "51.5".
        realmMsg.latitude = if (dbMessage.latitude != null && dbMessage.latitude != 0.0) dbMessage.latitude.toString() else ""
        realmMsg.longitude = if (dbMessage.longitude != null && dbMessage.longitude != 0.0) dbMessage.longitude.toString() else ""
        realmMsg.messageID = dbMessage.time
        realmMsg.receiver = dbMessage.to ?: ""
        realmMsg.sender = dbMessage.fromJID ?: ""
        realmMsg.text = dbMessage.message
        // The Date constructor reads time as milliseconds since the epoch.
        realmMsg.time = Date(dbMessage.time)
        realmMsg.type = getMessageType(dbMessage.type)
        realmMsg.url = dbMessage.url
        realmMsg.isEncrypted = false
        realmMsg.encryptionKey = ""
        return realmMsg
    }

    /**
     *  return the RealmSwift type of a message defined with Media types (VOICE, IAMGE, ... etc)
     */
    private fun getMessageType(type: String?): Long {
        // Upper-casing with Locale.ROOT matches the enum names on any device locale, so "voice"
        // maps to 3. VOICE and AUDIO share code 3, and a null or unknown type falls back to 4.
        return when (type?.toUpperCase(Locale.ROOT)) {
            MediaType.VOICE.toString(), MediaType.AUDIO.toString() -> 3L
            MediaType.IMAGE.toString() -> 1L
            MediaType.VIDEO.toString() -> 2L
            MediaType.LOCATION.toString() -> 5L
            MediaType.TEXT.toString() -> 0L
            else -> 4L
        }
    }

    /**
     *  Get a {@link Messages} object of a {@link Message} object
     */
    @Suppress("UNUSED_PARAMETER")
    private fun getDbMessage(message: Message): Messages {
        return Messages()
    }

    /**
     *  Set backup failed state
     */
    internal fun setFailureStatus() {
        // The flag is cleared and the future failed before the notification is drawn. A later set
        // on an already completed future returns false, so the first result stands.
        UserPreference.getInstance().appIsBackingUp = false
        result.set(Result.failure())
        status = BackupStatus.STATUS_FAILED
        PrintUtil.println("Backup WORKER : FAILED")
        showNotification()
    }

    /**
     *  Set backup success state
     */
    private fun setSuccessStatus() {
        // The backup time is recorded only on success, before the future completes.
        UserPreference.getInstance().appBackupTime = System.currentTimeMillis()
        UserPreference.getInstance().appIsBackingUp = false
        result.set(Result.success())
        PrintUtil.println("Backup WORKER : SUCCESS")
        status = BackupStatus.STATUS_SUCCESS
        showNotification()
    }

    /**
     *  Initialize backup worker notification channel
     */

    private fun initChannel() {
        // The same resource id is read again in showNotification, so both always refer to the one
        // channel.
        val CHANNEL_ID = applicationContext.getString(R.string.backup_notification_channel_id)
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Backup Notification channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            // A null sound mutes the channel, and showNotification also sets a null sound for
            // versions below API 26.
            channel.setSound(null, null)
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     *  Show notification about the backup status
     */
    internal fun showNotification() {
        // The whole notification is rebuilt from status on each call, then posted under
        // notificationId so it replaces the previous one.
        val channel = applicationContext.getString(R.string.backup_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(applicationContext, channel)
                .setSmallIcon(R.drawable.ic_message_notification)
                .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources,
                        R.mipmap.ic_launcher_round))
                .setContentTitle("Backup")
                .setContentText(getNotificationMessage())
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(getNotificationMessage()))
                .setColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                .setDefaults(0)
                .setSound(null)
        //Add progress if necessary.
        if (status == BackupStatus.STATUS_UPLOADING || status == BackupStatus.STATUS_BACKING_UP) {
            // The bar is determinate here. It shows notificationProgress, which stays 0 until the
            // upload progress listener raises it.
            builder.setProgress(100, notificationProgress, false)
        } else if (status == BackupStatus.STATUS_INITIATING) {
            // While the backup is initiating there is no measurable amount yet, so the bar is
            // indeterminate.
            builder.setProgress(100, 0, true)
        }
        if (status == BackupStatus.STATUS_FAILED || status == BackupStatus.STATUS_SUCCESS) {
            //Add a dismiss button

            val dismissIntent = Intent(applicationContext, NotificationBroadcastDismissReceiver::class.java)
            // Dismiss and Retry both use request code 0, but their intents target different
            // receivers, so FLAG_CANCEL_CURRENT does not make one replace the other.
            val dismissPendingIntent = PendingIntent.getBroadcast(applicationContext, 0, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT)
            builder.addAction(0, "Dismiss", dismissPendingIntent)
        }
        if (status == BackupStatus.STATUS_FAILED) {
            //Add a retry button
            val retryIntent = Intent(applicationContext, NotificationBroadcastRetryReceiver::class.java)
            val retryPendingIntent = PendingIntent.getBroadcast(applicationContext, 0, retryIntent, PendingIntent.FLAG_CANCEL_CURRENT)
            builder.addAction(0, "Retry", retryPendingIntent)
        }
        // Ongoing notifications cannot be swiped away, so the user can dismiss only after success
        // or failure.
        builder.setOngoing(status != BackupStatus.STATUS_SUCCESS && status != BackupStatus.STATUS_FAILED)
        val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Written only by the upload progress listener and read by showNotification for the
     * determinate bar.
     */
    private var notificationProgress = 0
    /**
     *  Get notification message depending on the backup status (INITIATING, FAILED, SUCCESS, UPLOADING)
     */
    private fun getNotificationMessage(): String {
        // Each status has its own text. For FAILED it is whatever failedMessage held when
        // setFailureStatus ran.
        return when (status) {
            BackupStatus.STATUS_FAILED -> failedMessage
            BackupStatus.STATUS_SUCCESS -> "Backup  completed"
            BackupStatus.STATUS_UPLOADING -> "Uploading backup files"
            BackupStatus.STATUS_INITIATING -> "Initiating backup"
            BackupStatus.STATUS_BACKING_UP -> "Backup in progress"
            else -> "Initiating upload"
        }
    }

    /**
     * Ordered only by declaration; the code compares values directly and never relies on their
     * ordinal.
     */
    enum class BackupStatus {
        STATUS_INITIATING,
        STATUS_FAILED,
        STATUS_SUCCESS,
        STATUS_BACKING_UP,
        STATUS_UPLOADING
    }
}
