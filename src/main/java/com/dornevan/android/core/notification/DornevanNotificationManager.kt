package com.dornevan.android.core.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dornevan.android.R
import com.dornevan.android.core.UserPreference
import com.dornevan.android.db.model.Contact
import com.dornevan.android.db.repo.ContactsRepo
import com.dornevan.android.db.repo.MessagesListRepo
import com.dornevan.android.ui.ChatActivity
import com.dornevan.android.utils.AppExecutors
import com.dornevan.android.utils.NotificationUtil
import com.dornevan.android.utils.SingletonHolder

/**
 * The one notification of unread messages. It is rebuilt from the database on every call.
 */
class DornevanNotificationManager private constructor(private val context: Context) {

    companion object : SingletonHolder<DornevanNotificationManager, Context>({
        DornevanNotificationManager(it.applicationContext)
    }) {
        private const val CHANNEL_ID = "messages"
        private const val NOTIFICATION_ID = 1001
    }

    /**
     * Lists the newest unread messages and opens the chat of the newest one on a tap. With
     * none left, or notifications switched off, the notification is removed. Runs on the disk
     * thread, after the message writes made before it.
     */
    fun createMessageNotification() {
        AppExecutors.getInstance().diskIO().execute {
            val manager = NotificationManagerCompat.from(context)
            val unread = MessagesListRepo.instance.getUnreadMessages()?.sortedByDescending { it.time }
            if (unread.isNullOrEmpty() || !UserPreference.instance.appNotificationEnabled) {
                manager.cancel(NOTIFICATION_ID)
                return@execute
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .createNotificationChannel(NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH))
            }
            val style = NotificationCompat.InboxStyle()
            val lines = unread.take(5).map {
                val contact: Contact? = ContactsRepo.instance.getContact(it.fromJID ?: "")
                val name = contact?.firstName ?: it.fromJID ?: ""
                val text = when {
                    it.isprivate -> "Private Message"
                    it.isAttachment -> it.getMessageTypeIcon()
                    else -> it.message ?: ""
                }
                Pair(name, text)
            }
            lines.forEach { style.addLine("${it.first}: ${it.second}") }
            val latest = unread[0]
            val intent = Intent(context, ChatActivity::class.java)
                    .putExtra("UserId", latest.userId)
                    .putExtra("isGroup", latest.isGroup)
                    .putExtra("name", if (latest.isGroup) null else lines[0].first)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_message_notification)
                    .setContentTitle(lines[0].first)
                    .setContentText(if (unread.size == 1) lines[0].second else "${unread.size} new messages")
                    .setStyle(style)
                    .setNumber(unread.size)
                    .setGroup(NotificationUtil.GROUP_KEY_MESSAGES)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build()
            manager.notify(NOTIFICATION_ID, notification)
        }
    }
}
