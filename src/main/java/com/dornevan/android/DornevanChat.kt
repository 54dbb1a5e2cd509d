/*
 * Connects the Mesibo messaging and calling SDK to the app's local repositories, Firebase
 * presence, notifications and WorkManager media transfers. To send, a method builds a Message
 * through MesiboMessageHelper and draws a random Mesibo mid, whose absolute value becomes the
 * stored messageID. Text and location go out at once; images and local media are stored and an
 * upload worker is queued under that messageID. Incoming listener callbacks send calls to call
 * history, JSON control bodies to block or delete handling, and other payloads to the message
 * store, followed by a read receipt or a notification. connect registers this singleton as the
 * listener, so callbacks arrive only after it has run.
 */
package com.dornevan.android

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.os.Build
import android.provider.MediaStore
import android.util.Size

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.mesibo.api.Mesibo
import com.mesibo.calls.MesiboCall
import com.dornevan.android.core.UserPreference
import com.dornevan.android.core.notification.DornevanNotificationManager
import com.dornevan.android.core.upload.MediaDownload
import com.dornevan.android.core.upload.MediaUpload
import com.dornevan.android.core.webcalls.APIResult
import com.dornevan.android.core.webcalls.APIResultArray
import com.dornevan.android.core.webcalls.WebInterface
import com.dornevan.android.db.DornevanDb
import com.dornevan.android.db.model.CallHistory
import com.dornevan.android.db.model.GroupMember
import com.dornevan.android.db.model.GroupStatus
import com.dornevan.android.db.model.Message
import com.dornevan.android.db.model.MessageDialog
import com.dornevan.android.db.repo.ContactsRepo
import com.dornevan.android.db.repo.DialogsRepo
import com.dornevan.android.db.repo.HistoryRepo
import com.dornevan.android.db.repo.MessagesListRepo
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.models.Group
import com.dornevan.android.models.result.GroupDetails
import com.dornevan.android.utils.IMAGE
import com.dornevan.android.utils.ImageUtils
import com.dornevan.android.utils.MEDIA
import com.dornevan.android.utils.PrintUtil
import com.dornevan.android.utils.SingletonHolder
import com.dornevan.android.utils.isValidYoutubeUrl
import com.dornevan.android.xmpp.BlockedMessage
import com.dornevan.android.xmpp.DeleteMessage
import com.dornevan.android.xmpp.FireDB
import com.dornevan.android.xmpp.MediaType

import java.io.File

import org.jetbrains.anko.doAsync
import java.util.Locale

/**
 * Single object that is the Mesibo message, connection and call listener; the private constructor
 * forces creation through the companion SingletonHolder, which supplies the Context.
 */
class DornevanChat private constructor(var context: Context) : Mesibo.MessageListener, Mesibo.ConnectionListener, MesiboCall.MesiboCallListener {

   /**
    * Local broadcast action for typing changes; each broadcast carries the extras isTyping and
    * user.
    */
   private val TYPING_STATUS_BROADCAST = "action_typing_status_indicator"
   /**
    * Activity codes travel through Mesibo.sendActivity and are matched in Mesibo_onActivity. Block
    * state is also sent as JSON text messages by sendBlockActivity and sendUnblockActivity.
    */
   val ACTIVITY_CREATE_GROUP = 50
   val ACTIVITY_BLOCKED = 1
   val ACTIVITY_UNBLOCKED = 2
   val ACTIVITY_CALL = 51
   val ACTIVITY_TYPING_START = 3000
   val ACTIVITY_TYPING_END = 4000
   /**
    * Peer address or group id string of the conversation now on screen; Mesibo_onMessage compares
    * it to decide between a read receipt and a notification.
    */
   private var chattingWith = ""


   /**
    * Only logs the profile picture path and returns true; no other call handling happens here.
    */
   override fun MesiboCall_onNotify(p0: Int, p1: Mesibo.UserProfile?, p2: Boolean): Boolean {
       PrintUtil.println("Oncall Notify : " + p1?.picturePath)
       return true
   }

   /**
    * Transfer states passed to MessagesListRepo.uploadStatusChanged; in this class only COMPLETED
    * is set, for media that needs no upload.
    */
   enum class FILE_UPLOAD_STATUS {
       ACCESS_DENIED,
       NO_NETWORK,
       FAILED,
       COMPLETED,
       UPLOADING,
       DOWNLOADING,
       PENDING,
   }

   override fun Mesibo_onFile(p0: Mesibo.MessageParams?, p1: Mesibo.FileInfo?) {

   }

   override fun Mesibo_onLocation(p0: Mesibo.MessageParams?, p1: Mesibo.Location?) {

   }

   /**
    * Maps the numeric status to repository updates: 3 marks the message read, 2 delivered, 1 sent
    * with the server timestamp, and any other value, or null params, marks it failed. Rows are
    * found by the absolute mid as a string, the same form used for messageID when sending, so a
    * mid of -42 updates message "42".
    */
   override fun Mesibo_onMessageStatus(prams: Mesibo.MessageParams?) {
       PrintUtil.println("Message Status " + prams?.status + " ID " + prams?.let { it -> Math.abs(it.mid) })
       when (prams?.status) {
           3 -> {
               MessagesListRepo.getInstance().setMessageRead(prams.peer, Math.abs(prams.mid).toString())
               PrintUtil.println("Message --Read : " + Math.abs(prams.mid))
           }
           2 -> {
               MessagesListRepo.getInstance().setMessageDelivered(prams.peer, Math.abs(prams.mid).toString())
               PrintUtil.println("Message Delivered")
           }
           1 -> {
               MessagesListRepo.getInstance().setMessageSent(Math.abs(prams.mid).toString(), prams.ts)
               PrintUtil.println("Message Sent : " + prams.ts)
           }
           else -> {
               // With null params the failure is recorded against an empty id.
               MessagesListRepo.getInstance().setMessageFailed(prams?.let { Math.abs(it.mid).toString() }
                       ?: "")
               PrintUtil.println("Message Failed")
           }
       }
   }

   /**
    * Mesibo_onActivity has no branch for ACTIVITY_CALL, so on receipt this code is only logged.
    */
   fun sendCallActivity(user: String) {
       val params = Mesibo.MessageParams()
       params.peer = user
       Mesibo.sendActivity(params, 0, Mesibo.random().toLong(), ACTIVITY_CALL, -1)
   }

   fun sendTypingStatus(user: String, isTyping: Boolean) {
       val params = Mesibo.MessageParams()
       params.peer = user
       Mesibo.sendActivity(params, 0, Mesibo.random().toLong(), if (isTyping) ACTIVITY_TYPING_START else ACTIVITY_TYPING_END, -1)
   }

   fun sendBlockActivity(user: String) {
       val params = Mesibo.MessageParams()
       params.peer = user
       // The serialised BlockedMessage is meant to start with the user_blocked key that
       // Mesibo_onMessage checks before treating a body as block state.
       Mesibo.sendMessage(params, Mesibo.random().toLong(), Gson().toJson(BlockedMessage(true)))
   }

   fun sendDeleteMessageActivity(user: String, messageID: String) {
       val params = Mesibo.MessageParams()
       params.peer = user
       // The receiver matches the deleteMessageID prefix and removes its copy by unique id.
       Mesibo.sendMessage(params, Mesibo.random().toLong(), Gson().toJson(DeleteMessage(messageID)))
   }

   fun sendUnblockActivity(user: String) {
       val params = Mesibo.MessageParams()
       params.peer = user
       Mesibo.sendMessage(params, Mesibo.random().toLong(), Gson().toJson(BlockedMessage(false)))
   }

   /**
    * Sends one activity per member address; each receiver reloads its group list through
    * loadChatGroups.
    */
   fun sendGroupCreateActivity(users: ArrayList<String>) {
       users.forEach {
           val params = Mesibo.MessageParams()
           params.peer = it
           Mesibo.sendActivity(params, 0, Mesibo.random().toLong(), ACTIVITY_CREATE_GROUP, -1)
       }
   }

   /**
    * Sends each activity code to its handler; codes with no branch, such as ACTIVITY_CALL, are
    * only logged. A null peer becomes an empty string.
    */
   override fun Mesibo_onActivity(p0: Mesibo.MessageParams?, p1: Int) {
       PrintUtil.println("Message OnActivity $p1")
       if (p1 == ACTIVITY_CREATE_GROUP) {
           loadChatGroups()
       } else if (p1 == ACTIVITY_BLOCKED) {
           FireDB.getInstance(context).userBlockedMe(p0?.peer ?: "")
       } else if (p1 == ACTIVITY_UNBLOCKED) {
           FireDB.getInstance(context).userUnblockedMe(p0?.peer ?: "")
       } else if (p1 == ACTIVITY_TYPING_START) {
           sendTypingStatusBroadcast(true, p0?.peer ?: "")
       } else if (p1 == ACTIVITY_TYPING_END) {
           sendTypingStatusBroadcast(false, p0?.peer ?: "")
       }
   }

   /**
    * Sent through LocalBroadcastManager, so only receivers in this process registered for the
    * action get it.
    */
   private fun sendTypingStatusBroadcast(isTyping: Boolean, user: String) {
       val intent = Intent()
       intent.action = TYPING_STATUS_BROADCAST
       intent.putExtra("isTyping", isTyping)
       intent.putExtra("user", user)
       LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
   }

   /**
    * Records a finished call; the call id is the mid, and a call counts as outgoing only if it is
    * marked outgoing and not incoming.
    */
   private fun addCallHistory(params: Mesibo.MessageParams) {
       val callHistory = CallHistory()
       callHistory.callId = params.mid
       callHistory.duration = params.duration
       callHistory.isMissedCall = params.isMissedCall
       callHistory.isVideo = params.isVideoCall
       callHistory.user = params.peer
       callHistory.isOutGoing = params.isOutgoing && !params.isIncoming
       callHistory.time = params.ts
       HistoryRepo.getInstance().addHistory(callHistory)
   }

   /**
    * The checks run in a fixed order: calls, then block control JSON, then delete control JSON,
    * then a normal message. A null payload is ignored. Every path returns true.
    */
   override fun Mesibo_onMessage(p0: Mesibo.MessageParams?, p1: ByteArray?): Boolean {
       if (p1 != null) {


           if (p0 != null && p0.isCall) {
               addCallHistory(p0)
               return true
           }
           PrintUtil.println("Message is " + String(p1))
           // Block state and message deletion arrive as JSON control messages
           if (String(p1).startsWith("{\"user_blocked\"")) {
               try {
                   // A parse that yields null falls through to normal message handling; malformed
                   // JSON is swallowed and the body is dropped.
                   Gson().fromJson<BlockedMessage>(String(p1), BlockedMessage::class.java)?.let {
                       // A missing blocked value counts as an unblock.
                       if (it.blocked == true) {
                           FireDB.getInstance(context).userBlockedMe(p0?.peer ?: "")
                       } else {
                           FireDB.getInstance(context).userUnblockedMe(p0?.peer ?: "")
                       }
                       return true
                   }
               } catch (e: JsonSyntaxException) {
                   return true
               }
           }

           if (String(p1).startsWith("{\"deleteMessageID\"")) {
               try {
                   Gson().fromJson<DeleteMessage>(String(p1), DeleteMessage::class.java)?.let {
                       // With no messageId nothing is deleted, but the control message is still
                       // used up and not stored.
                       if (it.messageId != null) {
                           MessagesListRepo.getInstance().deleteMessageByUniqueId(it.messageId, p0?.peer ?: "", false)
                       }
                       return true
                   }
               } catch (e: JsonSyntaxException) {
                   return true
               }
           }
           PrintUtil.println("Message is " + String(p1))
           // getDornevanMessage may return null; the later steps use safe calls, and insertMessage
           // still gets the null.
           val message = Message.getDornevanMessage(p0?.mid ?: 0, p0?.peer ?: "", String(p1))
           // In a group, the conversation key becomes the group id string, so groupid 123 files
           // the message under userId "123".
           if ((p0?.groupid ?: 0) != 0L) {
               message?.userId = (p0?.groupid).toString()
               message?.isGroup = true
           }
           // The server timestamp replaces the local one only when it is positive. A missing or
           // zero ts keeps the time set by getDornevanMessage.
           if ((p0?.ts ?: 0) > 0 && message != null) {
               message.time = p0?.ts ?: message.time
           }
           MessagesListRepo.getInstance().insertMessage(message, p0?.groupProfile)
           // Image types are compared case-insensitively; only images start a background download
           // on arrival.
           if (message != null && message.type?.toLowerCase().equals(MediaType.IMAGE.toString().toLowerCase(Locale.ROOT))) {
               downloadFile(message)
           }
           // A read receipt goes out only when this conversation is open (group id or peer) and
           // the app is known to be in the foreground. A null ApplicationWrapper, or a background
           // app, leads to a notification instead.
           if (chattingWith == (if ((p0?.groupid ?: 0) != 0L) p0?.groupid.toString() else p0?.peer)
                   && ApplicationWrapper.getInstance()?.isBackground == false) {
               Mesibo.sendReadReceipt(0, p0?.peer, 0, Math.abs(p0?.mid ?: 0))
           } else {
               DornevanNotificationManager.getInstance(context).createMessageNotification()
           }
       }
       return true
   }

   /**
    * Status 1 sets the user online, but only in the foreground. Status 3 or 4 tears the session
    * down: offline, disconnect, log out, then a SESSION_CONFLICT broadcast for the UI. Any other
    * status only sets the user offline.
    */
   override fun Mesibo_onConnectionStatus(p0: Int) {
       PrintUtil.println("Message OnConnection Status" + p0)
       if (p0 == 1) {
           if (ApplicationWrapper.getInstance()?.isBackground == false)
               FireDB.getInstance(context).setOnlineStatus(true)
       } else if (p0 == 3 || p0 == 4) {
           FireDB.getInstance(context).setOnlineStatus(false)
           disconnect()
           UserPreference.getInstance().logOut()
           val intent = Intent("SESSION_CONFLICT")
           LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
       } else {
           FireDB.getInstance(context).setOnlineStatus(false)
       }
   }

   /**
    * Status 1 is the only value treated as connected, the same value that sets the user online
    * above.
    */
   fun isConnected(): Boolean {
       return Mesibo.getConnectionStatus() == 1
   }

   /**
    * Nothing is sent through Mesibo here; the message is stored and an upload worker is queued
    * under its messageID. The mid only supplies that id. A group toJid must parse as a Long or
    * toLong throws.
    */
   fun sendImage(isPrivate: Boolean, isGroup: Boolean, toJid: String, body: String? = "", image: IMAGE, replyMessageId: String?) {
       PrintUtil.println("Reply id is $replyMessageId")
       val params = Mesibo.MessageParams()
       if (isGroup) {
           params.groupid = toJid.toLong()
       } else {
           params.setPeer(toJid)
       }
       val message = MesiboMessageHelper.getNewMessage(isPrivate, isGroup, toJid)
       message.type = MediaType.IMAGE.toString().toLowerCase(Locale.ROOT)
       message.message = body
       params.mid = Mesibo.random()
       message.originalMessageID = replyMessageId
       // advancedType 2 marks a reply to originalMessageID; 0 is a plain message.
       message.advancedType = if (replyMessageId != null) 2 else 0
       message.url = image.localPath
       message.localFileName = image.localPath
       message.imageWidth = image.width
       message.imageHeight = image.height
       message.isReadByMe = true
       message.isReadAcknowledged = true
       // The thumbnail is a blurred version of the decoded local image, stored as a string through
       // ImageUtils.
       message.thumbnail = ImageUtils.Bitmaps.toString(ImageUtils.BlurBuilder.blur(ApplicationWrapper.getInstance() as Context, BitmapFactory.decodeFile(image.localPath)))
       message.time = System.currentTimeMillis()
       message.messageID = Math.abs(params.mid).toString()
       MessagesListRepo.getInstance().insertMessage(message, null)
       startMediaUpload(message.messageID)
       if (isGroup) {
           // Group sends also get one pending delivery and read row per member.
           saveGroupStatus(toJid, message.messageID)
       }
   }

   /**
    * Local files get a thumbnail for videos, a file name, progress 100 and the encrypted flag,
    * then go to the upload worker. A null path or a YouTube URL skips all of that and is sent
    * straight away as COMPLETED.
    */
   fun sendMedia(isPrivate: Boolean, isGroup: Boolean, toJid: String, body: String? = "", media: MEDIA, replyMessageId: String?) {
       val params = Mesibo.MessageParams()
       if (isGroup) {
           params.groupid = toJid.toLong()
       } else {
           params.setPeer(toJid)
       }
       val message = MesiboMessageHelper.getNewMessage(isPrivate, isGroup, toJid)
       message.type = media.type.toString().toLowerCase(Locale.ROOT)

       message.message = body
       message.originalMessageID = replyMessageId
       message.advancedType = if (replyMessageId != null) 2 else 0
       params.mid = Mesibo.random()
       message.isReadByMe = true
       message.isReadAcknowledged = true
       message.url = media.localPath

       message.localFileName = media.localPath
       if (media.localPath != null && !media.localPath?.isValidYoutubeUrl()!!) {

           if (media.type == MediaType.VIDEO) {
               var thumbnail: Bitmap? = null
               // From API 29 the File and Size overload is used at 100 by 100; older versions use
               // the path-based call with MICRO_KIND.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                   thumbnail =
                           ThumbnailUtils.createVideoThumbnail(File(media.localPath!!), Size(100, 100), null)
               } else {
                   thumbnail = ThumbnailUtils.createVideoThumbnail(media.localPath ?: "", MediaStore.Video.Thumbnails.MICRO_KIND)

               }
               if (thumbnail != null) {
                   message.thumbnail = ImageUtils.Bitmaps.toString(thumbnail)
               }
           }
           if (media.localPath != null && media.localPath!!.isNotEmpty()) {
               // Keeps the text after the last slash, so "/sdcard/a/b.mp4" gives "b.mp4"; with no
               // slash lastIndexOf gives -1, the start becomes 0, and the whole path is kept.
               val fileName = media.localPath?.substring((media.localPath?.lastIndexOf("/") ?: 0) + 1, media.localPath?.length ?: 0)
               message.fileName = fileName
           }
       }
       message.time = System.currentTimeMillis()
       message.messageID = Math.abs(params.mid).toString()
       if (media.localPath != null && !media.localPath?.isValidYoutubeUrl()!!) {
           message.progress = 100
           message.url = media.localPath
           message.isEncrypted = true
       }
       MessagesListRepo.getInstance().insertMessage(message, null)
       if (media.localPath != null && !media.localPath?.isValidYoutubeUrl()!!) {
           startMediaUpload(message.messageID)
           if (isGroup) {
               saveGroupStatus(toJid, message.messageID)
           }
       } else {
           // Here sendMessage gives the message a fresh mid and sends it at once.
           MessagesListRepo.getInstance().uploadStatusChanged(message, FILE_UPLOAD_STATUS.COMPLETED)
           DornevanChat.getInstance(context).sendMessage(message.isGroup, message)
       }
   }

   /**
    * Sent at once; the address travels as the message body, and the coordinates go in the
    * serialised message.
    */
   fun sendLocation(isPrivate: Boolean, isGroup: Boolean, toJid: String, latitude: Double, longitude: Double, address: String?, replyMessageId: String?) {
       val params = Mesibo.MessageParams()
       if (isGroup) {
           params.groupid = toJid.toLong()
       } else {
           params.setPeer(toJid)
       }
       val message = MesiboMessageHelper.getNewMessage(isPrivate, isGroup, toJid)
       message.type = MediaType.LOCATION.toString().toLowerCase(Locale.ROOT)
       message.latitude = latitude
       message.longitude = longitude
       message.message = address
       message.isReadByMe = true
       message.isReadAcknowledged = true
       message.originalMessageID = replyMessageId
       message.advancedType = if (replyMessageId != null) 2 else 0
       params.mid = Mesibo.random()
       // The payload is message.toString(), the text the receiver parses with
       // Message.getDornevanMessage.
       PrintUtil.println("Message return " + Mesibo.sendMessage(params, Math.abs(params.mid), message.toString()))
       PrintUtil.println("Message : send ID :" + Math.abs(params.mid))
       // messageID is set after the send and before the insert, so the stored row matches the mid
       // that status callbacks report.
       message.messageID = Math.abs(params.mid).toString()
       MessagesListRepo.getInstance().insertMessage(message, null)
       if (isGroup) {
           saveGroupStatus(toJid, message.messageID)
       }
   }

   /**
    * Same flow as sendLocation: send through Mesibo with the absolute mid, then store locally
    * under that id.
    */
   fun sendText(isPrivate: Boolean, isGroup: Boolean, body: String, toJid: String, replyMessageId: String?) {
       val params = Mesibo.MessageParams()
       if (isGroup) {
           params.groupid = toJid.toLong()
       } else {
           params.setPeer(toJid)
       }
       val message = MesiboMessageHelper.getNewMessage(isPrivate, isGroup, toJid)
       message.type = MediaType.TEXT.toString().toLowerCase(Locale.ROOT)
       message.message = body
       message.isReadByMe = true
       message.isReadAcknowledged = true
       message.originalMessageID = replyMessageId
       message.advancedType = if (replyMessageId != null) 2 else 0
       params.mid = Mesibo.random()
       PrintUtil.println("Message --id : " + Math.abs(params.mid))
       PrintUtil.println("Message --return " + Mesibo.sendMessage(params, Math.abs(params.mid), message.toString()))
       PrintUtil.println("Message --: send ID :" + Math.abs(params.mid))
       message.messageID = Math.abs(params.mid).toString()

       MessagesListRepo.getInstance().insertMessage(message, null)
       if (isGroup) {
           saveGroupStatus(toJid, message.messageID)
       }
   }

   /**
    * Runs on a background thread. For each stored member of the group it creates a GroupStatus
    * with delivered and read false, then inserts them in one batch. A group with no stored members
    * inserts an empty list.
    */
   private fun saveGroupStatus(groupId: String, messageID: String) {
       doAsync {
           val statuses = ArrayList<GroupStatus>()
           DornevanDb.getInstance(ApplicationWrapper.getInstance() as Context).contactDAO()
                   .getGroupMembers(groupId).forEach {
                       val groupStatus = GroupStatus()
                       groupStatus.groupId = groupId
                       groupStatus.messageId = messageID
                       groupStatus.userId = it.userId
                       groupStatus.delivered = false
                       groupStatus.read = false
                       statuses.add(groupStatus)
                   }
           DornevanDb.getInstance(ApplicationWrapper.getInstance() as Context).groupStatusDAO().insert(statuses)
       }
   }

   /**
    * Returns early if already connected. Otherwise it initialises Mesibo and MesiboCall, registers
    * this object for calls and messages, pushes contact profiles in the background, sets the
    * access token from UserPreference and starts Mesibo.
    */
   fun connect() {

       if (isConnected()) {
           return
       }
       Mesibo.getInstance().init(context)
       MesiboCall.getInstance().init(context)
       MesiboCall.getInstance().setListener(this)
       Mesibo.setDatabase("mesibodb", 1)
       Mesibo.addListener(this)
       updateMesiboContacts()
       PrintUtil.println("Message On Connect")
       Mesibo.setDatabase("dornevanMesibo", 1)
       Mesibo.setAccessToken(UserPreference.getInstance().mesiboToken)
       Mesibo.start()
   }

   /**
    * Presence is set offline before the listener is removed, so no callbacks arrive once Mesibo is
    * stopped and reset. The session-conflict path in Mesibo_onConnectionStatus relies on this.
    */
   fun disconnect() {
       sendUnavailablePresence()
       Mesibo.removeListener(this)
       Mesibo.stop(true)
       Mesibo.reset()
   }

   /**
    * Used for messages already stored, such as after an upload finishes. It draws a new mid and
    * renames the stored messageID to its absolute value first, so status callbacks find the row. A
    * group message with a null to gets group id 0.
    */
   fun sendMessage(isGroup: Boolean, mesage: Message) {

       val params = Mesibo.MessageParams()
       if (isGroup) {
           params.groupid = mesage.to?.toLong() ?: 0
       } else {
           params.setPeer(mesage.to)
       }
       params.mid = Mesibo.random()
       MessagesListRepo.getInstance().updateMessageID(mesage.messageID, Math.abs(params.mid).toString())
       PrintUtil.println("message is connected : ${Mesibo.getConnectionStatus()}")
       PrintUtil.println("Message return " + Mesibo.sendMessage(params, Math.abs(params.mid), mesage.toString()))
       PrintUtil.println("Message : send ID :" + Math.abs(params.mid))


   }

   /**
    * Give the same key Mesibo_onMessage compares: a peer address, or a group id as a string.
    */
   fun setChattingWithNow(userId: String) {

       chattingWith = userId
   }

   /**
    * getInstance(context) creates the instance once and returns that one afterwards.
    */
   companion object : SingletonHolder<DornevanChat, Context>(::DornevanChat)

   /**
    * Presence turns online only while Mesibo reports status 1.
    */
   fun sendAvailablePresence() {
       if (isConnected())
           FireDB.getInstance(context).setOnlineStatus(true)
   }

   fun sendUnavailablePresence() {
       FireDB.getInstance(context).setOnlineStatus(false)
   }

   /**
    * Queues a background download for the stored message with this id.
    */
   fun downloadFile(message: Message) {
       startMediaDownload(message.messageID)
   }

   /**
    * The worker reads the id under the key "messageId"; the CONNECTED constraint holds the job
    * until a network is there.
    */
   private fun startMediaDownload(messageId: String) {
       val inputData = Data.Builder().putString("messageId", messageId).build()
       val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
       val mediaDownload = OneTimeWorkRequest.Builder(MediaDownload::class.java).setInputData(inputData).setConstraints(constraints).build()
       WorkManager.getInstance(context).enqueue(mediaDownload)

   }

   /**
    * Same shape as the download request, with MediaUpload as the worker.
    */
   private fun startMediaUpload(messageId: String) {
       val inputData = Data.Builder().putString("messageId", messageId).build()
       val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
       val mediaUpload = OneTimeWorkRequest.Builder(MediaUpload::class.java).setInputData(inputData).setConstraints(constraints).build()
       WorkManager.getInstance(context).enqueue(mediaUpload)
   }

   /**
    * Fetches the user's groups from the web API. On a background thread, each group becomes a
    * dialog with zero unread messages and its creation time as the last message time, and its
    * member list is fetched. One notification refresh follows the loop.
    */
   fun loadChatGroups() {
       WebInterface(object : WebInterface.APICallBack() {
           override fun onSuccess(result: APIResultArray<*>, statusCode: Int) {
               super.onSuccess(result, statusCode)
               doAsync {
                   // filterIsInstance drops any element of the result that is not a Group; a null
                   // data list skips all work.
                   val results = result.data?.filterIsInstance<Group>()
                   if (results != null) {
                       results.forEach {
                           val contact = MessageDialog()
                           contact.isGroup = true
                           contact.ejabberdId = it.groupId
                           contact.name = it.groupName
                           contact.unreadMessageCount = 0
                           contact.subject = it.groupName
                           contact.lastMessageTime = it.createdOn
                           DialogsRepo.getInstance().updateDialogFromWeb(contact)
                           getGroupDetails(contact.ejabberdId ?: "")
                       }
                       DornevanNotificationManager.getInstance(context).createMessageNotification()
                   }
               }
           }
       }).getGroupChats()
   }

   /**
    * Replaces the stored member list: existing group contacts are cleared, then every member is
    * added with its address as both name and user id. The admin flag is set where the address
    * equals groupAdmin.
    */
   internal fun getGroupDetails(groupId: String) {
       val webInterface = WebInterface(object : WebInterface.APICallBack() {
           override fun onSuccess(result: APIResult<*>, statusCode: Int) {
               super.onSuccess(result, statusCode)
               val groupDetails = result.data as GroupDetails
               ContactsRepo.getInstance().clearGroupContacts(groupId)
               val members = ArrayList<GroupMember>()
               groupDetails.members?.forEach {
                   val groupMember = GroupMember()
                   groupMember.groupId = groupId
                   groupMember.name = it.address
                   groupMember.userId = it.address
                   groupMember.admin = it.address == groupDetails.groupAdmin
                   members.add(groupMember)
               }
               ContactsRepo.getInstance().addGroupContact(members)
           }
       })
       webInterface.getGroupDetails(groupId)
   }

   /**
    * On a background thread, each stored contact is registered as a Mesibo user profile keyed by
    * its ejabberdId, with the user name and avatar URL as name and picture path.
    */
   private fun updateMesiboContacts() {
       doAsync {
           val contacts = ContactsRepo.getInstance().getDornevanContacts()
           for (contact in contacts) {
               val profile = Mesibo.createUserProfile(contact.ejabberdId, 0, contact.userName)
               PrintUtil.println("Contact - ${contact.userName}")
               PrintUtil.println("Contact - ${contact.avatarURL}")
               profile.address = contact.ejabberdId
               profile.name = contact.userName
               profile.picturePath = contact.avatarURL

               Mesibo.setUserProfile(profile, false)
           }
       }
   }
}
