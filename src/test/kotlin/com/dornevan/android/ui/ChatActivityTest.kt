/*
 * Robolectric tests of the chat screen and the screens it opens, with MesiboRelay as the message
 * channel: peer() feeds in what a peer sends, and MesiboRelay.sent() lists what the app sent out.
 * Activities built through open() are recorded in opened and torn down after each test. Rows are
 * found by their visible text, and choose() clicks entries of the latest dialog. Each test signs
 * in with its own number and talks to its own peer id, so rows and sent records from other tests
 * do not match its filters. Screens started for a result, such as pickers and the lock screen, are
 * driven by building the started intent and passing the result back by hand.
 */
package com.dornevan.android.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.format.DateFormat
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dornevan.android.R
import com.dornevan.android.TestSupport
import com.dornevan.android.TestSupport.waitUntil
import com.dornevan.android.db.model.Contact
import com.dornevan.android.db.repo.ContactsRepo
import com.dornevan.android.lock.LockActivity
import com.dornevan.android.lock.PasswordUtil
import com.dornevan.android.ui.adapters.MessageAdapter
import com.dornevan.android.xmpp.FireDB
import com.facebook.drawee.view.SimpleDraweeView
import com.fxn.pix.Pix
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.mesibo.api.Mesibo
import com.mesibo.api.MesiboRelay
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.InetSocketAddress
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = TestSupport.startStandIns()
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun providers() = TestSupport.startProviders()

    /**
     * Holds every activity built through open, in build order, so closeScreens can destroy them
     * newest first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * setup takes the activity through create, start and resume before it is recorded.
     */
    private fun <T : Activity> open(controller: ActivityController<T>): T = controller.setup().also { opened += it }.get()

    /** Screens left open would go on observing the database that the next tests share. */
    @After
    fun closeScreens() = opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** The peer's side: a text (JSON as the app sends it) from [peer], or an activity or a status. */
    private fun peer(peer: String, json: String? = null, activity: Int = 0, status: Int = 0, mid: Long = Mesibo.random()) =
            MesiboRelay.receive(Mesibo.MessageParams().also { it.peer = peer; it.mid = mid; it.status = status }, json?.toByteArray(), activity)

    /**
     * nanoTime gives each payload its own id; message goes in unescaped, so it must contain no
     * quote or backslash.
     */
    private fun text(message: String, secure: Boolean = false) =
            """{"id":"u${System.nanoTime()}","type":"text","message":"$message","isSecure":$secure}"""

    /** Opens the chat as the chat list and contacts do: ChatActivity.start from the application context. */
    private fun openChat(peer: String, name: String): ChatActivity {
        ChatActivity.start(app, peer, name, null, false)
        // Takes the intent that the start call queued on the application and builds the activity
        // it names.
        return buildStarted(shadowOf(app).nextStartedActivity)
    }

    /**
     * The class comes from the intent's component, so the caller's T must match it, or the
     * unchecked cast fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> buildStarted(intent: Intent): T =
            open(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent))

    private fun rows(chat: Activity) = TestSupport.visibleTexts(chat.findViewById(R.id.messagesList))

    /**
     * Only children that are currently laid out are searched, and the first one whose texts
     * contain the fragment wins.
     */
    private fun row(list: RecyclerView, text: String): View? =
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { TestSupport.visibleTexts(it).any { t -> t.contains(text) } }

    private fun send(chat: ChatActivity, message: String) {
        chat.findViewById<EditText>(R.id.inputMessage).setText(message)
        chat.findViewById<View>(R.id.buttonSendMessage).performClick()
    }

    /**
     * Keeps only message records for this peer, as payload strings; calls, activities and read
     * records are left out.
     */
    private fun sentTo(peer: String) = MesiboRelay.sent().filter { it.type == "message" && it.peer == peer }.map { String(it.data) }

    /** Clicks the item or button with this text in the dialog shown last. */
    private fun choose(label: String) {
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        // Searches depth-first for an exact, case-insensitive text match; the first hit in child
        // order is used.
        fun find(v: View): View? = if (v is TextView && v.text.toString().equals(label, true)) v
        else if (v is android.view.ViewGroup) (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull() else null
        val view = find(root)!!
        val list = view.parent as? android.widget.ListView
        // Entries of a dialog list need an item click on the ListView, while buttons take a plain
        // click.
        if (list != null) list.performItemClick(view, list.indexOfChild(view), 0) else view.performClick()
        waitUntil { true }
    }

    private fun longPress(chat: Activity, text: String) {
        val list = chat.findViewById<RecyclerView>(R.id.messagesList)
        assertTrue(waitUntil { row(list, text) != null })
        Phone.longPress(row(list, text)!!)
    }

    @Test
    fun opensFromChatListAndContactAndSendsTwoTextsThatTurnSent() {
        TestSupport.signIn("5551001", "Ann")
        peer("peerList", text("hi from the list"))
        // The contact's ejabberdId is the peer id that the chat opens with and sends to.
        ContactsRepo.getInstance().insertContact(Contact().apply { ejabberdId = "peerContact"; firstName = "Cora"; mobile = "5551999"; hasAccount = true })
        val main = open(Robolectric.buildActivity(MainActivity::class.java))
        val dialogs = main.findViewById<RecyclerView>(R.id.messagesList)
        assertTrue(waitUntil { row(dialogs, "hi from the list") != null })
        // The intent from the chat list is only checked for its UserId extra; it is not built.
        row(dialogs, "hi from the list")!!.performClick()
        val fromList = shadowOf(app).nextStartedActivity
        assertEquals("peerList", fromList.getStringExtra("UserId"))

        // Switches to the tab that holds the contacts list.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        val contacts = main.findViewById<RecyclerView>(R.id.contactsList)
        assertTrue(waitUntil { row(contacts, "Cora") != null })
        row(contacts, "Cora")!!.performClick()
        val chat = buildStarted<ChatActivity>(shadowOf(app).nextStartedActivity)
        assertEquals("Cora", chat.findViewById<TextView>(R.id.titleUserName).text.toString())

        send(chat, "first text")
        send(chat, "second text")
        // Both rows must reach the sent state, and exactly two message records must go out to the
        // contact.
        assertTrue(waitUntil { rows(chat).count { it.contains("(sent)") } == 2 })
        assertTrue(rows(chat).containsAll(listOf("first text", "second text")))
        assertEquals(2, sentTo("peerContact").size)
    }

    @Test
    fun theMenuPlacesVoiceAndVideoCallsAndTellsThePeer() {
        TestSupport.signIn("5551020", "Al")
        val chat = openChat("peerCall", "Cal")
        Phone.clickMenu(chat, "Voice call")
        Phone.clickMenu(chat, "Video call")
        val sent = MesiboRelay.sent().filter { it.peer == "peerCall" }
        // One call record goes out per menu item, in order: voice first, then video.
        assertEquals(listOf(false, true), sent.filter { it.type == "call" }.map { it.video })
        // Each call also goes out with an activity record of this value.
        assertEquals(2, sent.count { it.type == "activity" && it.activity == 51 })
    }

    @Test
    fun retryOnAFailedMessageSendsItAgainUntilItIsSent() {
        TestSupport.signIn("5551021", "Bea")
        val chat = openChat("peerRetry", "Rey")
        send(chat, "try again")
        assertTrue(waitUntil { rows(chat).any { it.contains("(sent)") } })
        // Sends a status update for the mid of the message just sent; after it the row is expected
        // to offer Retry.
        peer("peerRetry", status = 5, mid = MesiboRelay.sent().last { it.peer == "peerRetry" && it.type == "message" }.mid)
        assertTrue(waitUntil { rows(chat).contains("Retry") })
        val row = row(chat.findViewById(R.id.messagesList), "try again")!!
        // Clicking Retry must send the same text again, so in the end two records hold it.
        Phone.descendants(row).first { it is TextView && it.text == "Retry" }.performClick()
        assertTrue(waitUntil { rows(chat).any { it.contains("(sent)") } && !rows(chat).contains("Retry") })
        assertEquals(2, sentTo("peerRetry").count { it.contains("try again") })
    }

    @Test
    fun peersReplyTypingAndReadStatusShow() {
        TestSupport.signIn("5551002", "Ben")
        val chat = openChat("peerReply", "Dan")
        send(chat, "are you there")
        val mid = MesiboRelay.sent().last { it.type == "message" }.mid
        // Sends an activity value that the title is expected to show as typing...
        peer("peerReply", activity = 3000)
        assertTrue(waitUntil { chat.findViewById<TextView>(R.id.titleStatus).text == "typing..." })
        peer("peerReply", text("yes I am"))
        // Sends a status for the earlier message that the row shows as (read); a read record for
        // the peer must also go out.
        peer("peerReply", status = 3, mid = mid)
        assertTrue(waitUntil { rows(chat).contains("yes I am") && rows(chat).any { it.contains("(read)") } })
        assertTrue(MesiboRelay.sent().any { it.type == "read" && it.peer == "peerReply" })
    }

    @Test
    fun messagesAndLastSeenFromTheSameDayOfAnEarlierYearShowTheirDate() {
        TestSupport.signIn("5551009", "Ida")
        FirebaseAuth.getInstance().signInAnonymously()
        // This day of the month a year ago, six hours off the clock, and the day before it.
        val yearAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -1); set(Calendar.HOUR_OF_DAY, (get(Calendar.HOUR_OF_DAY) + 6) % 24) }
        // Messages from two neighbouring days each get their own dd/MM/yy date header, which the
        // wait below looks for.
        val dayBefore = (yearAgo.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
        // The timestamps come from ts, so these messages carry old dates even though they arrive
        // now.
        for (time in listOf(dayBefore, yearAgo))
            MesiboRelay.receive(Mesibo.MessageParams().also { it.peer = "peerOld"; it.mid = Mesibo.random(); it.ts = time.timeInMillis }, text("sent ${time.timeInMillis}").toByteArray(), 0)
        val chat = openChat("peerOld", "Olga")
        assertTrue(waitUntil { rows(chat).containsAll(listOf(dayBefore, yearAgo).map { DateFormat.format("dd/MM/yy", it).toString() }) })
        for (time in listOf(yearAgo, dayBefore)) {
            // With the peer offline, the title shows the last-seen time with its full date, in the
            // format below, for both days.
            FirebaseDatabase.getInstance().reference.child("UserStatus").child("peerOld").setValue(FireDB.UserStatus(online = false, time = time.timeInMillis))
            assertTrue(waitUntil { chat.findViewById<TextView>(R.id.titleStatus).text == DateFormat.format("dd/MM/yy h:mm aa", time).toString() })
        }
    }

    @Test
    fun typingGoesOutOnceAndEmptyInputHidesSend() {
        TestSupport.signIn("5551003", "Cal")
        val chat = openChat("peerTyping", "Eve")
        val send = chat.findViewById<View>(R.id.buttonSendMessage)
        assertEquals(View.GONE, send.visibility)
        // Two edits in a row must produce only one typing record; clearing the input produces the
        // second record and hides send again.
        chat.findViewById<EditText>(R.id.inputMessage).setText("h")
        chat.findViewById<EditText>(R.id.inputMessage).setText("hi")
        assertEquals(View.VISIBLE, send.visibility)
        chat.findViewById<EditText>(R.id.inputMessage).setText("")
        assertEquals(View.GONE, send.visibility)
        val typing = MesiboRelay.sent().filter { it.type == "activity" && it.peer == "peerTyping" }.map { it.activity }
        assertEquals(listOf(3000, 4000), typing)
    }

    @Test
    fun privateMessageStaysLockedUntilThePinOpensIt() {
        TestSupport.signIn("5551004", "Dee")
        // The PIN saved here is the one the lock screen accepts below.
        PasswordUtil.savePassword("1234")
        val chat = openChat("peerPrivate", "Fay")
        peer("peerPrivate", text("secret words", secure = true))
        val list = chat.findViewById<RecyclerView>(R.id.messagesList)
        assertTrue(waitUntil { list.childCount == 1 })
        assertFalse(rows(chat).contains("secret words"))
        // The locked row's first clickable view starts the unlock flow, and choosing ALL then asks
        // for the PIN.
        Phone.descendants(list.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        choose("ALL")
        val lockIntent = shadowOf(chat).nextStartedActivityForResult
        assertEquals(LockActivity.UNLOCK_REQUEST, lockIntent.requestCode)
        val lock = buildStarted<LockActivity>(lockIntent.intent)
        fun type(pin: String) = pin.forEach { d -> Phone.descendants(lock.window.decorView).first { it is Button && it.text == d.toString() }.performClick() }
        // A wrong PIN leaves the lock screen open; the right PIN finishes it with RESULT_OK.
        type("9999")
        assertFalse(lock.isFinishing)
        type("1234")
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        // Robolectric does not pass the lock result back on its own, so it is delivered to the
        // chat by hand.
        shadowOf(chat).receiveResult(lockIntent.intent, Activity.RESULT_OK, null)
        assertTrue(waitUntil { rows(chat).contains("secret words") })
    }

    @Test
    fun deleteForEveryoneTellsThePeerAndMarksTheRow() {
        TestSupport.signIn("5551005", "Eli")
        val chat = openChat("peerDelete", "Gus")
        send(chat, "oops wrong chat")
        assertTrue(waitUntil { rows(chat).any { it.contains("(sent)") } })
        longPress(chat, "oops wrong chat")
        // Three dialogs come up in turn: the option, the scope, then the confirmation.
        choose("Delete")
        choose("DELETE FOR EVERYONE")
        choose("DELETE")
        assertTrue(waitUntil { rows(chat).contains("Deleted Message") })
        // The last message record sent to the peer must be a delete request rather than text.
        assertTrue(sentTo("peerDelete").last().startsWith("{\"deleteMessageID\""))
    }

    @Test
    fun replyForwardAndInfoFromTheLongPressOptions() {
        TestSupport.signIn("5551006", "Fin")
        val chat = openChat("peerOptions", "Hal")
        peer("peerOptions", text("original words"))
        longPress(chat, "original words")
        choose("Reply")
        // Reply shows a preview above the input until the reply is sent.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.replyPreview).visibility)
        send(chat, "my answer")
        assertTrue(waitUntil { sentTo("peerOptions").any { it.contains("my answer") } })
        // The reply goes out with advancedType 2, and sending it hides the preview again.
        assertTrue(sentTo("peerOptions").last().contains("\"advancedType\":2"))
        assertEquals(View.GONE, chat.findViewById<View>(R.id.replyPreview).visibility)

        longPress(chat, "my answer")
        choose("Forward")
        // Forward only starts ForwardChatActivity, which is checked here but not built.
        assertEquals(ForwardChatActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        longPress(chat, "my answer")
        choose("Info")
        val info = buildStarted<MessageDetailsActivity>(shadowOf(chat).nextStartedActivity)
        assertTrue(waitUntil { TestSupport.visibleTexts(info.window.decorView).contains("my answer") })
    }

    @Test
    fun searchKeepsOnlyMatchingMessages() {
        TestSupport.signIn("5551007", "Gia")
        val chat = openChat("peerSearch", "Ida")
        send(chat, "apple pie")
        send(chat, "banana split")
        assertTrue(waitUntil { rows(chat).containsAll(listOf("apple pie", "banana split")) })
        // The search item is found by its title among the toolbar menu items; setQuery with submit
        // true then filters the list.
        val search = chat.findViewById<Toolbar>(R.id.toolbar).menu.let { m -> (0 until m.size()).map { m.getItem(it) }.first { it.title == "Search" } }
        search.expandActionView()
        (search.actionView as SearchView).setQuery("banana", true)
        assertTrue(waitUntil { !rows(chat).contains("apple pie") })
        assertTrue(rows(chat).contains("banana split"))
    }

    @Test
    fun translateShowsTheServersAnswerUnderTheMessage() {
        TestSupport.signIn("5551008", "Hugo")
        val chat = openChat("peerTranslate", "Jo")
        peer("peerTranslate", text("bonjour tout"))
        longPress(chat, "bonjour tout")
        choose("Translate")
        // The translated text is shown as a bracketed prefix in front of the original.
        assertTrue(waitUntil { rows(chat).any { it.startsWith("[") && it.endsWith("] bonjour tout") } })
    }

    @Test
    fun linkPreviewShowsTheTitleOfTheLocalPage() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/page") { ex: HttpExchange ->
            val body = "<html><head><title>Local Page Title</title></head><body>hi</body></html>".toByteArray()
            ex.responseHeaders.add("Content-Type", "text/html")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.write(body)
            ex.close()
        }
        server.start()
        try {
            TestSupport.signIn("5551009", "Ivy")
            val chat = openChat("peerLink", "Kai")
            peer("peerLink", text("look http://127.0.0.1:${server.address.port}/page"))
            assertTrue(waitUntil { rows(chat).contains("Local Page Title") })
        } finally {
            // Stopped in finally so that a failed wait does not leave the port open.
            server.stop(0)
        }
    }

    @Test
    fun sendsAnImageAndALocationThroughTheirPickers() {
        TestSupport.signIn("5551010", "Jay")
        // These permissions are granted so that both pickers can start.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val chat = openChat("peerMedia", "Lea")
        chat.findViewById<View>(R.id.buttonAttachImage).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        // The chat starts the picker for a result; the picker in turn starts its own activity for
        // a result, which is answered here with the image path.
        val picker = buildStarted<MediaPickerActivity>(pick.intent)
        val png = File(app.filesDir, "photo.png")
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, arrayListOf(png.path)))
        // The fab returns the picked image, and the picker's result is passed on to the chat by
        // hand.
        picker.findViewById<View>(R.id.fab).performClick()
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(waitUntil { sentTo("peerMedia").any { it.contains("\"type\":\"image\"") } })

        chat.findViewById<View>(R.id.buttonAttachLocation).performClick()
        val locate = shadowOf(chat).nextStartedActivityForResult
        assertEquals(524, locate.requestCode)
        val places = buildStarted<PickerActivity>(locate.intent)
        // The place screen's own child returns lat, lng and address, and the chat's message must
        // then carry the address and the longitude.
        shadowOf(places).receiveResult(shadowOf(places).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("lat", 1.5).putExtra("lng", 2.25).putExtra("address", "Pier 9"))
        shadowOf(chat).receiveResult(locate.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)
        assertTrue(waitUntil { sentTo("peerMedia").any { it.contains("\"type\":\"location\"") && it.contains("Pier 9") && it.contains("2.25") } })
    }

    @Test
    fun anImageOpensFullScreen() {
        TestSupport.signIn("5551011", "Kim")
        peer("peerAvatar", text("see my picture"))
        val main = open(Robolectric.buildActivity(MainActivity::class.java))
        val dialogs = main.findViewById<RecyclerView>(R.id.messagesList)
        assertTrue(waitUntil { row(dialogs, "see my picture") != null })
        // The row's clickable image view opens the full-screen viewer, titled with the peer id.
        Phone.descendants(row(dialogs, "see my picture")!!).first { it is SimpleDraweeView && it.hasOnClickListeners() }.performClick()
        val view = buildStarted<ViewImageActivity>(shadowOf(app).nextStartedActivity)
        assertEquals("peerAvatar", view.title.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.imagePreview).visibility)
    }

    @Test
    fun aVoiceNotePlaysAndIsTranscribed() {
        TestSupport.signIn("5551012", "Lou")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val note = File(System.getProperty("dornevan.storage.dir"), "peer-bucket/Audio/note5551012.m4a")
        note.parentFile!!.mkdirs()
        // ffmpeg must be on the path; it writes a one-second sine tone as the note, and a non-zero
        // exit fails the test.
        assertEquals(0, ProcessBuilder("ffmpeg", "-y", "-loglevel", "quiet", "-f", "lavfi", "-i", "sine=duration=1", note.path).start().waitFor())
        val chat = openChat("peerVoice", "Max")
        // The media url points at the note's file URI, so the download reads it from local
        // storage.
        peer("peerVoice", """{"id":"v5551012","type":"voice","message":"","media":{"url":"${note.toURI()}?alt=media","fileName":"${note.name}"}}""")
        val list = chat.findViewById<RecyclerView>(R.id.messagesList)
        assertTrue(waitUntil { list.childCount == 1 })
        val play = { Phone.descendants(list.getChildAt(0)).first { it.hasOnClickListeners() }.performClick() }
        // The first click downloads the note and stores its path in the row's localFileName.
        play()
        val local = { (list.adapter as MessageAdapter).currentList?.firstOrNull()?.localFileName }
        assertTrue(waitUntil { local() != null && File(local()!!).isFile })
        // ShadowMediaPlayer needs media info for a source before it can play it; here the note is
        // given a length of 1000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(local())), ShadowMediaPlayer.MediaInfo(1000, 0))
        play()
        // The second click opens the voice dialog, whose player must report that it is playing.
        assertTrue(waitUntil { runCatching { (chat.fragmentManager.findFragmentByTag("voice") as AudioPlayerDialog).mp.isPlaying }.getOrNull() == true })

        Phone.longPress(list.getChildAt(0))
        choose("Transcribe")
        // Transcribe, chosen from the long-press options, opens TranscribeActivity.
        val transcribe = buildStarted<TranscribeActivity>(shadowOf(chat).nextStartedActivity)
        val bucket = File(System.getProperty("dornevan.storage.dir"), "your-storage-bucket")
        // The screen uploads the note to the bucket as a .wav before it listens for a result.
        assertTrue(waitUntil { bucket.list()?.any { it.endsWith(".wav") } == true })
        // The spinner's first selection uploads the note a second time; the screen listens for the last name.
        waitUntil(2000) { false }
        // the speech-to-text backend's result
        (bucket.list()!!.toList() + transcribe.fileName).forEach { FirebaseDatabase.getInstance().reference.child("Transcription")
                .child(it.split(".")[0]).setValue(mapOf("text" to "hello from the note", "fileName" to it, "language" to "en-US")) }
        // A result was written under the name up to the first dot of every uploaded file and of
        // the screen's own fileName, so the text arrives whichever name the screen listens to.
        assertTrue(waitUntil { transcribe.findViewById<TextView>(R.id.textRecognisedMessage).text == "hello from the note" })
    }

    @Test
    fun rowsAreChosenBySenderTypePrivacyAndDeletionAndLookedUpByUniqueId() {
        TestSupport.signIn("5551013", "May")
        val chat = openChat("peerRows", "Ned")
        send(chat, "mine")
        peer("peerRows", text("theirs"))
        peer("peerRows", text("hidden", secure = true))
        peer("peerRows", """{"id":"loc13","type":"location","message":"Dock","media":{"latitude":"1.0","longitude":"2.0"}}""")
        peer("peerRows", """{"id":"doc13","type":"document","message":"","media":{"url":"https://files.example/Files/a.pdf?alt=media","fileName":"a.pdf"}}""")
        peer("peerRows", """{"id":"del13","type":"image","message":"Deleted Message","advancedType":3}""")
        val list = chat.findViewById<RecyclerView>(R.id.messagesList)
        val adapter = list.adapter as MessageAdapter
        assertTrue(waitUntil { adapter.itemCount == 6 })
        // For each of the six rows, a view holder is created for the row's view type, and the
        // binding class name without BindingImpl names the layout that was chosen.
        val rows = (0 until 6).associate { adapter.currentList!![it]!!.message to
                (adapter.createViewHolder(list, adapter.getItemViewType(it)) as MessageAdapter.MessageViewHolder).binding.javaClass.simpleName.removeSuffix("BindingImpl") }
        // A deleted message from the peer uses the plain opponent layout; the document row is
        // keyed by its empty message.
        assertEquals(mapOf("mine" to "MessageListItemMy", "theirs" to "MessageListItemOpponent", "hidden" to "MessageListItemOpponentPrivate",
                "Dock" to "MessageListItemOpponentLocation", "" to "MessageListItemOpponetDocument", "Deleted Message" to "MessageListItemOpponent"), rows)
    }
}
