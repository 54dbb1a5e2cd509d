/*
 * Runs one conversation screen. onCreate reads the chat id and title extras, wires the text,
 * image, location, voice and reply controls, and for a one-to-one chat also asks FireDB to listen
 * for the peer, observes roster and block state and schedules a status task each second.
 * onPostCreate builds the adapter, and loadMessages swaps the observed paged list whenever the
 * search text changes. Send paths read the private checkbox and the reply target, then close the
 * reply preview; canSend holds them back while the contact is blocked. onResume and onPause report
 * which chat is open, and onDestroy cancels the timer and unregisters the typing receiver.
 */
package com.dornevan.android.ui

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.devlomi.record_view.OnRecordListener
import com.devlomi.record_view.RecordButton
import com.devlomi.record_view.RecordView
import com.dornevan.android.DornevanChat
import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.core.toast
import com.dornevan.android.db.model.DornevanRoster
import com.dornevan.android.db.model.MessageDialog
import com.dornevan.android.db.model.Messages
import com.dornevan.android.db.repo.MessagesListRepo
import com.dornevan.android.lock.LockActivity
import com.dornevan.android.ui.adapters.MessageAdapter
import com.dornevan.android.utils.AlertDialog
import com.dornevan.android.utils.FileUtils
import com.dornevan.android.utils.MEDIA
import com.dornevan.android.utils.PermissionUtil
import com.dornevan.android.viewmodel.MessageViewModel
import com.dornevan.android.viewmodel.RosterViewModel
import com.dornevan.android.widgets.ReplyView
import com.dornevan.android.xmpp.FireDB
import com.dornevan.android.xmpp.MediaType
import com.mesibo.api.Mesibo
import com.mesibo.calls.MesiboCall
import java.io.File
import java.util.Timer
import org.jetbrains.anko.doAsync

/**
 * One conversation, with a peer or a group (userId_2). Row taps go to ChatActivityMessageClickCallback.
 */
class ChatActivity : BaseActivity() {

    /**
     * Chat id from the UserId extra, or "" when the extra is missing;
     * ChatActivityConfigureForGroup reads it too, so it stays public.
     */
    var userId_2: String = ""
    /**
     * Stays null until the background lookup started in onCreate returns, and stays null when no
     * dialogs row exists for userId_2.
     */
    var dialog: MessageDialog? = null
    var avatarUrl: String? = null
    var roster: DornevanRoster? = null
    var isTyping = false
    /** 0 = unlock all private messages, otherwise the Messages.id to unlock. */
    var messageToBeUnlocked = 0

    private var isGroup = false
    /**
     * Drives canSend and the Block/Unblock menu label; only the contact observer changes it.
     */
    private var isBlocked = false
    /**
     * Set only when an unlock of all private messages succeeds, and never cleared while this
     * activity lives.
     */
    private var privateChatUnlocked = false
    /**
     * Last typing state actually sent, so sendTyping can skip repeats.
     */
    private var typingSent = false
    /**
     * Current reply target; its uniqueID goes with the next send of any kind, after which
     * replyTo(null) clears it.
     */
    private var replyMessage: Messages? = null
    private var recorder: MediaRecorder? = null
    /**
     * Path of the latest recording; stopRecording deletes this file when the recording is not
     * sent.
     */
    private var voicePath = ""
    /**
     * Kept so loadMessages can detach the previous query before observing a new one.
     */
    private var messages: LiveData<PagedList<Messages>>? = null
    private lateinit var messageAdapter: MessageAdapter
    private val messageCallback = ChatActivityMessageClickCallback(this)
    private val messageViewModel = MessageViewModel()
    private val rosterViewModel = RosterViewModel()
    /**
     * Scheduled only for one-to-one chats and cancelled in onDestroy; a cancelled Timer cannot
     * take new tasks.
     */
    private val timer = Timer()

    private val typingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.getStringExtra("user") != userId_2) return
            // When typing stops, the next ChatStatusTimerTask tick puts the status back (if known).
            isTyping = intent.getBooleanExtra("isTyping", false)
            findViewById<TextView>(R.id.titleStatus).apply {
                if (isTyping) {
                    visibility = View.VISIBLE
                    text = "typing..."
                } else if (roster == null) visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        userId_2 = intent.getStringExtra("UserId") ?: ""
        isGroup = intent.getBooleanExtra("isGroup", false)
        avatarUrl = intent.getStringExtra("avatarUrl")
        // Without a name extra the title shows the id; the background lookup may overwrite it with
        // the dialog's name.
        findViewById<TextView>(R.id.titleUserName).text = intent.getStringExtra("name") ?: userId_2
        // Only groups get header taps that open the details screen; for a group the user is not a
        // member of, the background task later swaps these for listeners that do nothing.
        if (isGroup) {
            val openDetails = View.OnClickListener {
                GroupDetailsActivity.start(this, userId_2, findViewById<TextView>(R.id.titleUserName).text.toString())
            }
            findViewById<View>(R.id.titleUserName).setOnClickListener(openDetails)
            findViewById<View>(R.id.titleUserPic).setOnClickListener(openDetails)
        }
        // The dialog lookup runs off the UI thread, so dialog is still null for the rest of
        // onCreate.
        doAsync(task = ChatActivityConfigureForGroup(this))

        val input = findViewById<EditText>(R.id.inputMessage)
        input.addTextChangedListener(ChatActivityInputWatcher(this))
        // Separate from the watcher above, which toggles the send button; this one reports typing,
        // and sendTyping turns repeated states into a single message.
        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                sendTyping(!s.isNullOrEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<View>(R.id.buttonSendMessage).setOnClickListener {
            val text = input.text.toString()
            // Blank text is dropped before canSend is asked, so the blocked dialog appears only
            // when there is something to send.
            if (text.isNotBlank() && canSend()) {
                DornevanChat.getInstance(this).sendText(isPrivate(), isGroup, text, userId_2, replyMessage?.uniqueID)
                // Clearing the input fires afterTextChanged with empty text, which hides the send
                // button and lets sendTyping report that typing stopped.
                input.setText("")
                replyTo(null)
            }
        }
        findViewById<View>(R.id.buttonAttachImage).setOnClickListener {
            if (canSend()) MediaPickerActivity.pickImage(this)
        }
        findViewById<View>(R.id.buttonAttachLocation).setOnClickListener {
            if (!canSend()) return@setOnClickListener
            // Without location access this tap only asks for permission and does not open the
            // picker.
            if (PermissionUtil.haveLocationAccess(this))
                startActivityForResult(Intent(this, PickerActivity::class.java), PICK_LOCATION_REQUEST)
            else PermissionUtil.requestLocationPermission(this)
        }

        val recordView = findViewById<RecordView>(R.id.recordView)
        findViewById<RecordButton>(R.id.recordButton).apply {
            setRecordView(recordView)
            setOnRecordClickListener(ChatActivityRecordClickListener)
        }
        // Finishing a hold sends the clip; cancelling or releasing within a second discards it,
        // and stopRecording then deletes the file.
        recordView.setOnRecordListener(object : OnRecordListener {
            override fun onStart() {
                startRecording()
            }

            override fun onCancel() {
                stopRecording(false)
            }

            override fun onFinish(recordTime: Long) {
                stopRecording(true)
            }

            override fun onLessThanSecond() {
                stopRecording(false)
            }
        })

        findViewById<ReplyView>(R.id.replyPreview).apply {
            showCloseButton(true)
            setInteractionListener(object : ReplyView.OnReplyInteractionListener {
                override fun onCancel() {
                    replyTo(null)
                }
            })
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(typingReceiver, IntentFilter("action_typing_status_indicator"))
        if (!isGroup) {
            FireDB.getInstance(this).listenFor(userId_2)
            rosterViewModel.getRoster(userId_2).observe(this, Observer { roster = it })
            rosterViewModel.getContactLive(userId_2).observe(this, Observer {
                // invalidateOptionsMenu rebuilds the menu, so the Block/Unblock label follows each
                // change.
                isBlocked = it?.isBlocked == true
                invalidateOptionsMenu()
            })
            // First run at once, then every 1000 ms on the Timer's own thread, not the UI thread.
            timer.schedule(ChatStatusTimerTask(this), 0, 1000)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // messageAdapter is lateinit and set here, after onCreate, so code run from onCreate must
        // not touch it.
        messageAdapter = MessageAdapter(this, messageCallback)
        findViewById<RecyclerView>(R.id.messagesList).adapter = messageAdapter
        loadMessages("")
    }

    /**
     * Observes the messages whose text matches search ("" for all); read receipts go out with
     * every update.
     */
    private fun loadMessages(search: String) {
        // Detaching the old list first keeps a single query feeding the adapter; otherwise results
        // of the old and new searches would both be submitted.
        messages?.removeObservers(this)
        messages = messageViewModel.getMessagesFrom(userId_2, search)
        messages?.observe(this, Observer {
            messageAdapter.submitList(it)
            messageViewModel.acknowledgeRead(userId_2)
            // The unread count is cleared on the same update, including updates caused by a search
            // change.
            messageViewModel.clearUnreadMessageCount(userId_2)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val searchView = SearchView(this)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                loadMessages(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                loadMessages(newText ?: "")
                return true
            }
        })
        val search = menu.add("Search").setIcon(android.R.drawable.ic_menu_search).setActionView(searchView)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        MenuItemCompat.setOnActionExpandListener(search, ChatActivitySearchExpandListener(searchView))
        if (!isGroup) {
            menu.add("Voice call").setIcon(R.drawable.ic_action_audio_call).setOnMenuItemClickListener { call(false) }
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            menu.add("Video call").setIcon(R.drawable.ic_action_video_call).setOnMenuItemClickListener { call(true) }
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        // The label is chosen when the menu is built; tapping only asks FireDB to change the
        // state, and the label flips once the contact observer calls invalidateOptionsMenu.
        if (!isGroup) menu.add(if (isBlocked) "Unblock" else "Block").setOnMenuItemClickListener {
            if (isBlocked) FireDB.getInstance(this).unblockUser(userId_2) else FireDB.getInstance(this).blockUser(userId_2)
            true
        }
        return true
    }

    /** Places the call as the calls tab does, and tells the peer. */
    private fun call(video: Boolean): Boolean {
        MesiboCall.getInstance().call(this, Mesibo.random(), Mesibo.getUserProfile(userId_2), video)
        DornevanChat.getInstance(this).sendCallActivity(userId_2)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Set while visible and reset to "" in onPause, so DornevanChat knows which chat, if any,
        // is open.
        DornevanChat.getInstance(this).setChattingWithNow(userId_2)
    }

    override fun onPause() {
        super.onPause()
        DornevanChat.getInstance(this).setChattingWithNow("")
        // Leaving the screen sends a stop-typing status if a typing one was last sent.
        sendTyping(false)
    }

    override fun onDestroy() {
        timer.cancel()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(typingReceiver)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are dropped for every request, including unlocks.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            LockActivity.UNLOCK_REQUEST -> {
                // Only the unlock-all case sets privateChatUnlocked; a single-message unlock, say
                // id 42, opens that row in the adapter and leaves the flag false.
                if (messageToBeUnlocked == 0) privateChatUnlocked = true
                messageAdapter.unlock(messageToBeUnlocked)
            }
            MediaPickerActivity.IMAGE_PICK_REQUEST_CODE -> data?.data?.path?.let { path ->
                val isPrivate = isPrivate()
                // The private flag and reply id are read on the UI thread before the background
                // task starts, and the reply preview closes at once.
                val replyId = replyMessage?.uniqueID
                replyTo(null)
                doAsync {
                    DornevanChat.getInstance(this@ChatActivity).sendImage(isPrivate, isGroup, userId_2, "", FileUtils().compressImage(path), replyId)
                }
            }
            // Null data sends nothing and keeps the reply preview; missing coordinates default to
            // 0.0.
            PICK_LOCATION_REQUEST -> if (data != null) {
                DornevanChat.getInstance(this).sendLocation(isPrivate(), isGroup, userId_2, data.getDoubleExtra("latitude", 0.0),
                        data.getDoubleExtra("longitude", 0.0), data.getStringExtra("address"), replyMessage?.uniqueID)
                replyTo(null)
            }
        }
    }

    fun isPrivateChatUnlocked(): Boolean = privateChatUnlocked

    fun playYoutubeVideo(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openFile(path: String) {
        val file = File(path)
        // The MIME type comes from the file extension and may be null; any exception from
        // startActivity, not only a missing app, ends in the toast.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension))
        try {
            startActivity(intent)
        } catch (e: Exception) {
            toast("No app found to open this file")
        }
    }

    fun downloadFile(messages: Messages) {
        // Without write permission this only asks for it; the download is not started.
        if (PermissionUtil.haveWritePermission(this)) DornevanChat.getInstance(this).downloadFile(messages)
        else PermissionUtil.requestWritePermission(this)
    }

    fun showLongClickOptions(message: Messages) {
        // Type is matched in lower case; a null type adds none of the type-based items.
        val type = message.type?.toLowerCase()
        // Items are added by type and sender: an own text gives Reply, Forward, Delete, Copy,
        // Info; a received text gives Copy and Translate instead of Info; an own voice note gives
        // Info and Transcribe.
        val options = arrayListOf("Reply", "Forward", "Delete")
        if (type == "text") options.add("Copy")
        if (message.isMyMessage) options.add("Info")
        if (type == "voice") options.add("Transcribe")
        if (type == "text" && !message.isMyMessage) options.add("Translate")
        // Taps are matched by label through options[which], since the list's contents and order
        // vary per message.
        androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialog)
                .setItems(options.toTypedArray()) { _, which ->
                    when (options[which]) {
                        "Reply" -> replyTo(message)
                        "Forward" -> ForwardChatActivity.start(this, message)
                        "Delete" -> showDeleteOptions(message)
                        "Copy" -> (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                                .setPrimaryClip(ClipData.newPlainText("message", message.message))
                        "Info" -> messageCallback.onClickInfo(message)
                        "Transcribe" -> TranscribeActivity.start(this, message.messageID)
                        "Translate" -> messageCallback.onClickTranslation(message)
                    }
                }
                .setNegativeButton("CANCEL", LongClickOptionsDismissListener)
                .show()
    }

    /**
     * Everyone can delete a message on this device; only the sender of a one-to-one message can
     * delete it for the peer too.
     */
    private fun showDeleteOptions(message: Messages) {
        // Deleting only on this device takes two confirmations: this dialog, then a second one.
        val options = AlertDialog.newInstance(this, "Delete this message?")
                .withPositiveButton("DELETE FOR ME", DialogInterface.OnClickListener { _, _ ->
                    AlertDialog.newInstance(this, "The message will be removed from this device.")
                            .withPositiveButton("DELETE", DialogInterface.OnClickListener { _, _ ->
                                MessagesListRepo.instance.deleteMessageByUniqueId(message.uniqueID, userId_2, true)
                            })
                            .withNegativeButton("CANCEL", DeleteMessageConfirmDismissListener).show()
                })
                .withNegativeButton("CANCEL", DeleteMessageDismissListener)
        // Excluded: groups, received messages and messages whose advancedType is 3.
        if (!isGroup && message.isMyMessage && message.advancedType != 3)
            options.withNeutralButton("DELETE FOR EVERYONE", DialogInterface.OnClickListener { _, _ -> deleteMessageForAll(message) })
        options.show()
    }

    private fun deleteMessageForAll(message: Messages) {
        AlertDialog.newInstance(this, "The message will be deleted for everyone in this chat.")
                .withPositiveButton("DELETE", DialogInterface.OnClickListener { _, _ ->
                    DornevanChat.getInstance(this).sendDeleteMessageActivity(userId_2, message.uniqueID)
                    MessagesListRepo.instance.deleteMessageByUniqueId(message.uniqueID, userId_2)
                })
                .withNegativeButton("CANCEL", ChatActivityDeleteMessageForAllCancel).show()
    }

    /**
     * Doubles as the blocked notice: a false result has already shown the dialog.
     */
    private fun canSend(): Boolean {
        if (isBlocked) showBlockedMessage()
        return !isBlocked
    }

    private fun showBlockedMessage() {
        AlertDialog.newInstance(this, "You have blocked this contact. Unblock it from the menu to send messages.")
                .withTitle("Contact blocked")
                .withPositiveButton("OK", ChatActivityShowBlockedMessageDismiss)
                .withNegativeButton("CANCEL", ChatActivityShowBlockedMessageDismiss).show()
    }

    /**
     * Read at send time, so the checkbox state at the moment of sending decides privacy.
     */
    private fun isPrivate() = findViewById<CheckBox>(R.id.checkPrivate).isChecked

    /** A null message closes the reply preview. */
    private fun replyTo(message: Messages?) {
        replyMessage = message
        val replyView = findViewById<ReplyView>(R.id.replyPreview)
        replyView.visibility = if (message == null) View.GONE else View.VISIBLE
        if (message != null) replyView.setData(message)
    }

    /** Only changes are sent, and only to a peer: the typing activity has no group form. */
    private fun sendTyping(typing: Boolean) {
        // Groups never send; typing "h" then "hi" sends true once, and clearing the box sends
        // false once.
        if (isGroup || typing == typingSent) return
        typingSent = typing
        DornevanChat.getInstance(this).sendTypingStatus(userId_2, typing)
    }

    private fun startRecording() {
        // Without the microphone permission this only asks for it; recorder stays null, so the
        // matching stopRecording returns early.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), RECORD_AUDIO_REQUEST)
            return
        }
        voicePath = File(filesDir, "voice_${System.currentTimeMillis()}.m4a").absolutePath
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(voicePath)
            // MediaRecorder needs source, format, encoder and output set in this order before
            // prepare, and prepare before start.
            prepare()
            start()
        }
    }

    private fun stopRecording(send: Boolean) {
        val mediaRecorder = recorder ?: return
        // Cleared before stopping, so a second stop for the same clip returns at the line above.
        recorder = null
        // stop() throws when nothing was recorded; that recording is dropped.
        val recorded = try {
            mediaRecorder.stop()
            true
        } catch (e: RuntimeException) {
            false
        }
        mediaRecorder.release()
        // send is checked first, so a discarded clip never raises the blocked dialog; a blocked
        // contact gets the dialog and the file is deleted.
        if (send && recorded && canSend()) {
            DornevanChat.getInstance(this).sendMedia(isPrivate(), isGroup, userId_2, "", MEDIA(voicePath, MediaType.VOICE), replyMessage?.uniqueID)
            replyTo(null)
        } else File(voicePath).delete()
    }

    companion object {
        private const val PICK_LOCATION_REQUEST = 524
        private const val RECORD_AUDIO_REQUEST = 525

        fun start(context: Context, userId: String, isGroup: Boolean) {
            start(context, userId, null, null, isGroup)
        }

        /**
         * A null context starts nothing; null name and avatar extras leave the title to the id and
         * the background lookup.
         */
        fun start(context: Context?, userId: String?, name: String?, avatarUrl: String?, isGroup: Boolean) {
            context?.let {
                val intent = Intent(it, ChatActivity::class.java)
                intent.putExtra("UserId", userId)
                intent.putExtra("name", name)
                intent.putExtra("avatarUrl", avatarUrl)
                intent.putExtra("isGroup", isGroup)
                // Callers pass application contexts, which need a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }
    }
}
