/*
 * Handles every tap and long press on a chat message and routes each one to an activity action or
 * a screen. Links and play taps go to YouTube playback, a browser, the audio dialog, a file opener
 * or a download. Locked messages go through LockActivity, and retries and translations go to their
 * singletons. Other taps open a map or an image gallery of the thread's pictures. Most paths read
 * state or call helpers on the ChatActivity passed in.
 */
package com.dornevan.android.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.dornevan.android.MediaViewer.ImageViewer
import com.dornevan.android.DornevanChat
import com.dornevan.android.R
import com.dornevan.android.core.webcalls.Translation
import com.dornevan.android.db.model.Message
import com.dornevan.android.db.model.Messages
import com.dornevan.android.db.repo.MessagesListRepo
import com.dornevan.android.lock.LockActivity
import com.dornevan.android.ui.adapters.MessageAdapter
import com.dornevan.android.ui.adapters.MessageClickCallback
import com.dornevan.android.utils.AlertDialog
import com.dornevan.android.utils.PermissionUtil
import com.dornevan.android.utils.PrintUtil
import com.dornevan.android.utils.isValidYoutubeUrl
import com.dornevan.android.xmpp.MediaType
import com.dornevan.android.youtube.YoutubeUtil
import java.util.Locale
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ChatActivityMessageClickCallback(private val activity: ChatActivity) : MessageClickCallback {
    override fun onClickInfo(message: Messages) {
        MessageDetailsActivity.start(activity, message.messageID)
    }

    override fun onClickLink(url: String) {
        // YouTube links play inside the activity; any other URL goes to an ACTION_VIEW intent.
        if (YoutubeUtil.isYoutubeUrl(url)) {
            activity.playYoutubeVideo(url)
        } else {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(browserIntent)
        }
    }

    override fun onCllickReply(messages: Messages) {
        // A missing originalMessageID is looked up as "". The adapter returns -1 for an item it
        // does not hold, and then nothing scrolls.
        val index = (activity.findViewById<RecyclerView>(R.id.messagesList).adapter as MessageAdapter).getItemPosition(messages.originalMessageID
                ?: "")
        if (index > -1) {
            activity.findViewById<RecyclerView>(R.id.messagesList).layoutManager?.scrollToPosition(index)
        }
    }

    /**
     * Both choices set messageToBeUnlocked (0 for ALL, the message id for JUST THIS). Both open
     * LockActivity with request code UNLOCK_REQUEST unless the private chat is already unlocked.
     */
    override fun onClickUnlock(message: Messages) {
        AlertDialog.newInstance(activity).withMessage("Do you want to unlock all messages or just this message ?")
                .withPositiveButton("ALL", object : DialogInterface.OnClickListener {
                    override fun onClick(p0: DialogInterface?, p1: Int) {
                        // 0 marks the "all messages" choice for the activity's unlock result
                        // handling.
                        activity.messageToBeUnlocked = 0
                        if (!activity.isPrivateChatUnlocked()) {
                            activity.startActivityForResult(Intent(activity, LockActivity::class.java), LockActivity.UNLOCK_REQUEST)
                        }
                    }

                }).withNegativeButton("JUST THIS", object : DialogInterface.OnClickListener {
                    override fun onClick(p0: DialogInterface?, p1: Int) {
                        activity.messageToBeUnlocked = message.id
                        if (!activity.isPrivateChatUnlocked()) {
                            activity.startActivityForResult(Intent(activity, LockActivity::class.java), LockActivity.UNLOCK_REQUEST)
                        }
                    }

                }).withTitle("Unlock Message").setCancelable(true).show()


    }

    override fun onClickRetry(message: Messages) {
        PrintUtil.println("Message retry clicked")
        // Resends the stored message as is, through the group or one-to-one path chosen by its
        // isGroup flag.
        DornevanChat.getInstance(activity).sendMessage(message.isGroup, message)

    }

    override fun onClickPlay(messages: Messages) {
        // A valid YouTube URL wins first. Next comes a local file that is not still downloading:
        // voice opens the audio dialog and other types open the file. Anything else starts a
        // download.
        if (messages.url != null && isValidYoutubeUrl(messages.url!!)) {
            activity.playYoutubeVideo(messages.url ?: "")
        } else if (messages.localFileName != null && messages.status != "downloading") {
            if (messages.type?.toLowerCase() == "voice") {
                AudioPlayerDialog.newInstance(messages.localFileName ?: "").show(activity.fragmentManager, "voice")
            } else
                activity.openFile(messages.localFileName ?: "")
        } else {
            // Without write permission the download is not started; only the permission request is
            // shown.
            if (PermissionUtil.haveWritePermission(activity)) DornevanChat.getInstance(activity).downloadFile(messages as Message)
            else PermissionUtil.requestWritePermission(activity)
        }
    }

    override fun onClickDownload(messages: Messages) {

        activity.downloadFile(messages)
    }

    override fun onClickDocument(messages: Messages) {
        // A null or empty local file name does nothing, so an undownloaded document gives no
        // feedback.
        if (messages.localFileName != null && messages.localFileName!!.isNotEmpty()) {
            activity.openFile(messages.localFileName ?: "")

        }

    }

    override fun onClick(message: Messages) {
        // The type is compared with the lowercased enum name, using Locale.ROOT so the result does
        // not depend on the device language.
        if (message.type == MediaType.LOCATION.toString().toLowerCase(Locale.ROOT)) {
            // Locale.ENGLISH keeps a dot as the decimal separator. For example, 51.5 and -0.12
            // give "geo:51.500000,-0.120000?q=51.500000,-0.120000", with %f printing six decimals.
            val uri = String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f", message.latitude, message.longitude, message.latitude, message.longitude)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            activity.startActivity(intent)
        } else {
            doAsync {
                // The thread's image list is read off the main thread; the viewer is built
                // afterwards inside uiThread.
                val imageList = MessagesListRepo.getInstance().getImageListForThread(activity.userId_2)
                for (i in imageList) {
                    if (message == i) {
                        PrintUtil.println("Start position  match found ${imageList.indexOf(i)}")

                    }
                }
                // indexOf depends on Messages equality. If no element matches, the start position
                // becomes -1.
                PrintUtil.println("Start position : ${imageList.indexOf(message)}")
                uiThread {
                    ImageViewer.Builder(activity, imageList).setStartPosition(imageList.indexOf(message)).setFormatter(object : ImageViewer.Formatter<Message> {
                        override fun format(customImage: Message?): String {
                            return if (customImage != null && customImage.localFileName != null && customImage.localFileName!!.isNotEmpty())
                                "file:///" + customImage.localFileName
                            else
                                customImage?.url ?: ""
                        }
                    }).hideStatusBar(false).show()


                }
            }

        }
    }

    override fun onLongClick(message: Messages): Boolean {
        activity.showLongClickOptions(message)
        // Returning true consumes the long press so no ordinary click follows.
        return true
    }

    override fun onClickTranslation(message: Messages) {
        // The message is cast to Message and handed to the Translation singleton.
        Translation.getInstance().translate(message as Message)
    }
}
