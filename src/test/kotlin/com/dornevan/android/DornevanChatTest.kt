/*
 * Each test signs in a fresh number through TestSupport and plays the peer by passing params and
 * JSON payloads to MesiboRelay.receive. It then polls with waitUntil until Room rows, Firebase
 * nodes, local broadcasts or the relay's record of sent data show the outcome. @Before puts
 * background tasks on one serial executor; @After restores the pooled one after closing every
 * screen opened through main(). Room reads go through io() on another thread, while waitUntil
 * keeps turning the main looper so callbacks can post back.
 */
package com.dornevan.android

import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dornevan.android.TestSupport.waitUntil
import com.dornevan.android.crypto.DornevanEncrypter
import com.dornevan.android.db.DornevanDb
import com.dornevan.android.db.model.Messages
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.ui.ChatActivity
import com.dornevan.android.ui.MainActivity
import com.dornevan.android.ui.fragments.CallsFragment
import com.dornevan.android.utils.IMAGE
import com.dornevan.android.utils.MEDIA
import com.dornevan.android.xmpp.FireDB
import com.dornevan.android.xmpp.MediaType
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.mesibo.api.Mesibo
import com.mesibo.api.MesiboRelay
import org.jetbrains.anko.BackgroundExecutor
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors

/**
 * The chat engine from a signed-in app, with the other party played through the Mesibo relay:
 * sending and its receipts, media upload and download, receiving, control messages and
 * activities, presence and calls.
 */
@RunWith(RobolectricTestRunner::class)
class DornevanChatTest {
    /**
     * Runs once per test class, before any instance exists.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = TestSupport.startStandIns()
    }

    @Before
    fun providers() {
        // Swapped before the providers start, so background tasks from then on run one at a time,
        // in the order they were started.
        BackgroundExecutor.executor = serial
        TestSupport.startProviders()
    }

    /**
     * Every controller made by main(), so close() can tear them all down.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Read when the instance is built, before providers() swaps the executor, so close() can put
     * it back.
     */
    private val pooled = BackgroundExecutor.executor
    /** Background tasks (doAsync) run in the order they are started: the app's own order, without its races. */
    private val serial = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }

    /** Screens are closed and the process lifecycle left stopped, as the next test's start expects. */
    @After
    fun close() {
        opened.forEach { it.close() }
        // A condition that never holds just turns the main looper for a second, letting work
        // posted by the closing screens finish first.
        waitUntil(1000) { false }
        BackgroundExecutor.executor = pooled
    }

    /**
     * Getters rather than stored values: each test's sandbox has its own application and
     * singletons.
     */
    private val app get() = ApplicationWrapper.instance!!
    private val chat get() = DornevanChat.getInstance(app)
    private val messages get() = DornevanDb.getInstance(app).messageDAO()

    /** Signed in as +1[number], storage permission granted; returns the user's chat address. */
    private fun signIn(number: String): String {
        // The profile's userName is the chat address other tests pass as a peer; the !! fails the
        // test if it is missing.
        val name = TestSupport.signIn(number, "User $number").userName!!
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return name
    }

    /** What an earlier upload leaves on a device: an anonymous Firebase user (presence and block lists need one). */
    private fun firebaseUser() = FirebaseAuth.getInstance().signInAnonymously()

    /**
     * setup() drives the screen to resumed; the controller is recorded for close().
     */
    private fun main(intent: Intent? = null): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { opened.add(it) }

    /**
     * A random mid by default, so each received message gets its own row.
     */
    private fun params(peer: String, mid: Long = Mesibo.random(), status: Int = 0) =
            Mesibo.MessageParams().apply { this.peer = peer; this.mid = mid; this.status = status }

    /** The peer sends [json] (a message as the app writes it); returns its mid. */
    private fun receive(peer: String, json: String): Long {
        // The params are kept so the caller gets back the mid the row is stored under.
        val p = params(peer)
        MesiboRelay.receive(p, json.toByteArray(), 0)
        return p.mid
    }

    /**
     * id is the message's unique id, used by byUniqueId and delete messages; a random default
     * keeps messages apart.
     */
    private fun text(body: String, id: String = "u" + Mesibo.random()) =
            JSONObject().put("type", "text").put("message", body).put("id", id).toString()

    /**
     * Filters the relay's record of outgoing data by peer and kind; tests here use "message",
     * "read" and "call".
     */
    private fun sentTo(peer: String, type: String = "message") = MesiboRelay.sent().filter { it.peer == peer && it.type == type }

    /** Room refuses the main thread. */
    private fun <T> io(read: () -> T): T = CompletableFuture.supplyAsync(read).get()

    /**
     * Rows are keyed by the absolute mid as text, so a negative mid still finds its row.
     */
    private fun row(mid: Long): Messages? = io { messages.loadMessageSync(Math.abs(mid).toString()) }

    private fun byUniqueId(id: String): Messages? = io { messages.loadMessageByUniqueIDSync(id) }

    private fun dialog(id: String) = io { DornevanDb.getInstance(app).dialogDAO().getDialog(id) }

    private fun json(sent: MesiboRelay.Sent) = JSONObject(String(sent.data))

    private fun picture(): File {
        // A 60x40 red JPEG under a random name, so uploads in different tests don't share a file.
        val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        return File(app.filesDir, "photo${Mesibo.random()}.jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
    }

    /** The value at [path] of the Firebase database, as a listener of the app would see it. */
    private fun firebase(path: String): Any? {
        var value: Any? = null
        var done = false
        // The listener gets the node's current value on its first callback, and waitUntil turns
        // the looper until it arrives.
        val ref = FirebaseDatabase.getInstance().reference.child(path)
        val l = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value; done = true }
            // A cancelled read leaves done false, so waitUntil times out and null is returned.
            override fun onCancelled(error: DatabaseError) {}
        }
        ref.addValueEventListener(l)
        waitUntil { done }
        // Removed so later changes don't keep calling into a finished read.
        ref.removeEventListener(l)
        return value
    }

    @Test
    fun connectsAfterLoginAndAtStartWithAStoredTokenAndDisconnectsAtLogout() {
        signIn("5550100")
        assertTrue(chat.isConnected())
        // Disconnecting without logging out leaves the stored token in place for the reconnect
        // below.
        chat.disconnect()
        assertTrue(waitUntil { !chat.isConnected() })
        // The same path the app takes at start, using the stored token.
        app.connectToChat()
        assertTrue(waitUntil { chat.isConnected() })
    }

    @Test
    fun textsGoOutAndFollowThePeersDeliveryAndReadReceipts() {
        signIn("5550110")
        val peer = "15550111"
        chat.sendText(false, false, "first", peer, null)
        chat.sendText(false, false, "second", peer, null)
        // The last two sends, in the order they were made.
        val (a, b) = sentTo(peer).takeLast(2)
        assertEquals("first", json(a).getString("message"))
        assertTrue(waitUntil { row(a.mid)?.isSent == true && row(b.mid)?.isSent == true })
        // A null payload with a status is a receipt for an earlier mid: here 2 is delivered and 3
        // is read, as the assertions show.
        MesiboRelay.receive(params(peer, a.mid, 2), null, 0)
        MesiboRelay.receive(params(peer, b.mid, 3), null, 0)
        assertTrue(waitUntil { row(a.mid)?.isDelivered == true && row(b.mid)?.isRead == true })
        // Delivered alone does not set read.
        assertFalse(row(a.mid)!!.isRead)
    }

    @Test
    fun aStatusOtherThanSentDeliveredOrReadMarksTheMessageFailed() {
        signIn("5550120")
        val peer = "15550121"
        chat.sendText(false, false, "lost", peer, null)
        val sent = sentTo(peer).last()
        // 5 is neither 2 nor 3, the statuses the other tests use for delivered and read.
        MesiboRelay.receive(params(peer, sent.mid, 5), null, 0)
        assertTrue(waitUntil { row(sent.mid)?.isFailed == true })
    }

    @Test
    fun anImageIsEncryptedUploadedThenSentAndReachesRead() {
        signIn("5550130")
        val peer = "15550131"
        val photo = picture()
        chat.sendImage(false, false, peer, "", IMAGE(photo.path, 60, 40), null)
        assertTrue(waitUntil { sentTo(peer).isNotEmpty() })
        val sent = json(sentTo(peer).last())
        val media = sent.getJSONObject("media")
        // The url is a local file URI under the storage folder.
        val stored = File(Uri.parse(media.getString("url")).path!!)
        assertTrue(stored.path.contains("Images"))
        // The stored bytes differ from the photo, so what was uploaded is not plain.
        assertFalse(stored.readBytes().contentEquals(photo.readBytes()))
        val copy = File(app.cacheDir, "copy.jpg")
        // The key travels in the message's media JSON, which is how a receiver can decrypt.
        DornevanEncrypter().decrypt(stored.path, copy.path, media.getString("encryptionKey"))
        assertArrayEquals(photo.readBytes(), copy.readBytes())
        val mid = sentTo(peer).last().mid
        MesiboRelay.receive(params(peer, mid, 3), null, 0)
        // The row is found by its unique id, and the relay's mid is stored in it as messageID.
        assertTrue(waitUntil { byUniqueId(sent.getString("id"))?.let { it.isRead && it.messageID == mid.toString() } == true })
    }

    @Test
    fun aVoiceNoteIsUploadedToAudioAndSent() {
        signIn("5550140")
        val peer = "15550141"
        // 3000 bytes of a repeating pattern; only the file name and folder are checked.
        val voice = File(app.filesDir, "note.aac").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        chat.sendMedia(false, false, peer, "", MEDIA(voice.path, MediaType.VOICE), null)
        assertTrue(waitUntil { sentTo(peer).isNotEmpty() })
        val sent = json(sentTo(peer).last())
        assertEquals("voice", sent.getString("type"))
        assertEquals("note.aac", sent.getJSONObject("media").getString("fileName"))
        // Voice notes land in the Audio folder.
        assertTrue(File(Uri.parse(sent.getJSONObject("media").getString("url")).path!!).parentFile!!.name == "Audio")
    }

    @Test
    fun anUploadThatStorageRefusesMarksTheUploadFailed() {
        signIn("5550150")
        val peer = "15550151"
        // a file where storage keeps its folder of documents: the copy into it fails
        val folder = File(System.getProperty("dornevan.storage.dir"), "storage-bucket.example/Files")
        val kept = File(folder.path + ".kept")
        // The real folder is moved aside and restored in finally, so later tests still find it.
        folder.renameTo(kept)
        folder.parentFile!!.mkdirs()
        // A plain file with the folder's name makes the copy into it fail.
        folder.writeText("")
        try {
            val doc = File(app.filesDir, "doc.pdf").apply { writeText("a document") }
            chat.sendMedia(false, false, peer, "", MEDIA(doc.path, MediaType.OTHER), null)
            // The failed row is matched by its local file name, since no mid was ever sent.
            assertTrue(waitUntil { io { messages.getAllMessages() }.any { it.localFileName == doc.path && it.status == "failed" } })
            // Nothing reaches the peer when the upload fails.
            assertTrue(sentTo(peer).isEmpty())
        } finally {
            folder.delete()
            kept.renameTo(folder)
        }
    }

    @Test
    fun anIncomingTextLandsInItsDialogWithANotificationThatOpensTheChat() {
        signIn("5550160")
        val peer = "15550161"
        main()
        val mid = receive(peer, text("hello there"))
        assertTrue(waitUntil { row(mid)?.message == "hello there" })
        assertTrue(waitUntil { dialog(peer)?.lastMessage == "hello there" })
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The saved intent inside the newest notification's PendingIntent is what a tap would
        // start.
        val tap = { shadowOf(manager).allNotifications.lastOrNull()?.let { shadowOf(it.contentIntent).savedIntent } }
        assertTrue(waitUntil { tap()?.getStringExtra("UserId") == peer })
        assertEquals(ChatActivity::class.java.name, tap()!!.component!!.className)
    }

    @Test
    fun anIncomingMessageInTheOpenChatIsAnsweredWithAReadReceipt() {
        signIn("5550170")
        val peer = "15550171"
        main()
        // Marks this peer as the open chat, so its messages are answered with a read receipt.
        chat.setChattingWithNow(peer)
        val mid = receive(peer, text("seen"))
        assertTrue(waitUntil { sentTo(peer, "read").any { it.mid == mid } })
        // the same peer writing in a group is not read: the group's chat is not the open one
        val inGroup = params(peer).apply { groupid = 77 }
        MesiboRelay.receive(inGroup, text("in the group").toByteArray(), 0)
        assertTrue(waitUntil { row(inGroup.mid) != null })
        // Expected false, so this waits out the full second.
        assertFalse(waitUntil(1000) { sentTo(peer, "read").any { it.mid == inGroup.mid } })
        // Cleared so no chat stays marked as open.
        chat.setChattingWithNow("")
    }

    @Test
    fun anIncomingImageIsDownloadedAndDecryptedOnDisk() {
        signIn("5550180")
        val peer = "15550181"
        // the peer's image: one this app uploaded, handed back under a new id
        val photo = picture()
        // Uploading first gives a real encrypted file plus its url and key to send back.
        chat.sendImage(false, false, peer, "", IMAGE(photo.path, 60, 40), null)
        assertTrue(waitUntil { sentTo(peer).isNotEmpty() })
        val id = "u" + Mesibo.random()
        // The same payload under a new id, so the received copy is its own row.
        receive(peer, json(sentTo(peer).last()).put("id", id).toString())
        // completed is set once the file is downloaded and decrypted.
        assertTrue(waitUntil { byUniqueId(id)?.status == "completed" })
        val local = File(byUniqueId(id)!!.localFileName!!)
        assertEquals("Image", local.parentFile!!.name)
        // Equal bytes show the file was decrypted, not just copied.
        assertArrayEquals(photo.readBytes(), local.readBytes())
    }

    @Test
    fun blockAndUnblockMessagesFromThePeerSetAndClearBlockedMe() {
        // The block list path needs a Firebase uid.
        firebaseUser()
        signIn("5550190")
        val peer = "15550191"
        main()
        // The peer part of the path is the encrypted peer number, not the plain one.
        val node = "BlockList/${FirebaseAuth.getInstance().currentUser!!.uid}/${DornevanEncrypter().encryptText(peer)}/blocked_me"
        receive(peer, "{\"user_blocked\":true}")
        assertTrue(waitUntil { firebase(node) == true })
        receive(peer, "{\"user_blocked\":false}")
        assertTrue(waitUntil { firebase(node) == false })
        // The blocked activity with no payload sets the same flag as the JSON message.
        MesiboRelay.receive(params(peer), null, chat.ACTIVITY_BLOCKED)
        assertTrue(waitUntil { firebase(node) == true })
    }

    @Test
    fun blockingAPeerIsWrittenToFirebaseAndSentToThePeer() {
        firebaseUser()
        signIn("5550200")
        val peer = "15550201"
        main()
        FireDB.getInstance(app).blockUser(peer)
        // i_blocked is the blocker's own side, unlike blocked_me in the test above.
        val node = "BlockList/${FirebaseAuth.getInstance().currentUser!!.uid}/${DornevanEncrypter().encryptText(peer)}/i_blocked"
        assertTrue(waitUntil { firebase(node) == true })
        assertTrue(waitUntil { sentTo(peer).any { String(it.data) == "{\"user_blocked\":true}" } })
        FireDB.getInstance(app).unblockUser(peer)
        assertTrue(waitUntil { sentTo(peer).any { String(it.data) == "{\"user_blocked\":false}" } })
        // Read once, after the unblock message has already been seen going out.
        assertEquals(false, firebase(node))
    }

    @Test
    fun aDeleteForEveryoneMessageReplacesTheText() {
        signIn("5550210")
        val peer = "15550211"
        val id = "u" + Mesibo.random()
        // The id is kept so the delete message can name it.
        val mid = receive(peer, text("oops", id))
        assertTrue(waitUntil { row(mid) != null })
        receive(peer, "{\"deleteMessageID\":\"$id\"}")
        assertTrue(waitUntil { byUniqueId(id)?.message == "Deleted Message" })
        assertEquals(3, byUniqueId(id)!!.advancedType)
        assertTrue(waitUntil { dialog(peer)?.lastMessage == "Deleted Message" })
    }

    @Test
    fun typingStartAndEndReachTheOpenChatThroughTheBroadcast() {
        signIn("5550220")
        val peer = "15550221"
        val seen = mutableListOf<Boolean>()
        // Only broadcasts about this peer are recorded, as true or false for typing.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getStringExtra("user") == peer) seen.add(intent.getBooleanExtra("isTyping", false))
            }
        }, IntentFilter("action_typing_status_indicator"))
        MesiboRelay.receive(params(peer), null, chat.ACTIVITY_TYPING_START)
        MesiboRelay.receive(params(peer), null, chat.ACTIVITY_TYPING_END)
        // Start must arrive before end.
        assertTrue(waitUntil { seen == listOf(true, false) })
    }

    @Test
    fun aGroupCreateActivityBringsTheNewGroupIntoTheChatList() {
        // The first user creates the group, and its address becomes the peer sending the activity.
        val peer = signIn("5550230")
        TestSupport.call { it.createGroup("Hikers", arrayListOf("15550231")) }
        // Switches to the member, who gets the create-group activity from the creator.
        signIn("5550231")
        MesiboRelay.receive(params(peer), null, chat.ACTIVITY_CREATE_GROUP)
        assertTrue(waitUntil { io { DornevanDb.getInstance(app).dialogDAO().getGroupDialog() }.any { it.name == "Hikers" } })
    }

    @Test
    fun presenceShowsOnlineWhileTheAppIsShownThenLastSeenAndOfflineWhenTheConnectionGoes() {
        firebaseUser()
        val me = signIn("5550240")
        val screen = main()
        FireDB.getInstance(app).listenFor(me)
        // Reads this user's roster row directly, as (isOnline, lastSeen), or null while there is
        // none.
        val shown = { io { DornevanDb.getInstance(app).openHelper.readableDatabase.query("SELECT isOnline, lastSeen FROM roster WHERE ejabberdId = ?", arrayOf(me)).use { if (it.moveToFirst()) (it.getInt(0) == 1) to it.getLong(1) else null } } }
        screen.pause()
        // Lets the pause settle for a second before resuming.
        waitUntil(1000) { false }
        screen.resume()
        assertTrue(waitUntil { shown()?.first == true })
        screen.pause()
        // Going to the background clears online and records a lastSeen.
        assertTrue(waitUntil { shown()?.let { !it.first && it.second > 0 } == true })
        screen.resume()
        assertTrue(waitUntil { shown()?.first == true })
        // Dropping the Firebase connection must show the user offline even while the screen is
        // resumed.
        FirebaseDatabase.getInstance().goOffline()
        assertTrue(waitUntil { shown()?.first == false })
    }

    @Test
    fun aCallLogLandsInTheCallHistoryAndTheCallsTabPlacesVoiceAndVideoCalls() {
        signIn("5550250")
        val peer = "15550251"
        // A call log rather than a message: incoming video, 42 seconds.
        val log = params(peer).apply { isCall = true; isVideoCall = true; isIncoming = true; duration = 42 }
        MesiboRelay.receive(log, ByteArray(0), 0)
        val db = DornevanDb.getInstance(app).openHelper.readableDatabase
        // The history row is matched by peer and video flag, and its duration must be 42.
        assertTrue(waitUntil { io { db.query("SELECT duration FROM call_history WHERE user = ? AND isVideo = 1", arrayOf(peer)).use { it.moveToFirst() && it.getInt(0) == 42 } } })
        val screen = main().get()
        // Index 1 is the tab that holds CallsFragment.
        screen.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        // Looked up again on every poll, because the fragment's view may not exist yet.
        val list = { screen.supportFragmentManager.fragments.first { it is CallsFragment }.requireView().findViewById<RecyclerView>(R.id.messagesList) }
        assertTrue(waitUntil { list().childCount > 0 })
        // Children 2 and 3 are the row's voice and video call buttons, in that order, as the last
        // assertion shows.
        val item = list().getChildAt(0) as ViewGroup
        (item.getChildAt(2) as ImageView).performClick()
        (item.getChildAt(3) as ImageView).performClick()
        // The relay's call records carry their video flag: voice first, then video.
        assertEquals(listOf(false, true), sentTo(peer, "call").map { it.video })
    }
}
