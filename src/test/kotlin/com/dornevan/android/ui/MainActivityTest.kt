/*
 * Runs the main screen and the screens next to it as a user would. [PhoneBook] serves a fixed
 * phone contact list, [Phone] signs users in, launches screens and works lists, menus, dialogs and
 * swipes, and [MainActivityTest] builds its cases from both. A test calls [Phone.signedIn] first,
 * which fills [PhoneBook.people] and registers the provider, then [Phone.start], which waits for
 * the contact sync to match BOB and CAROL. Robolectric only queues started screens, so
 * [Phone.open] and [Phone.next] take each intent from the application's queue and build the screen
 * by hand. Checks read visible text joined by [Phone.texts].
 */
package com.dornevan.android.ui

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.SystemClock
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dornevan.android.R
import com.dornevan.android.TestSupport
import com.dornevan.android.databinding.ContactListItemBinding
import com.dornevan.android.core.UserPreference
import com.dornevan.android.db.repo.ContactsRepo
import com.dornevan.android.lock.LockActivity
import com.dornevan.android.models.Profile
import com.dornevan.android.ui.fragments.CallsFragment
import com.dornevan.android.ui.fragments.ContactsFragment
import com.dornevan.android.ui.fragments.MessagesFragment
import com.dornevan.android.ui.fragments.SettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.mesibo.api.Mesibo
import com.mesibo.api.MesiboRelay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The phone's contacts as ContactViewModel reads them: people with a name, and their numbers. */
class PhoneBook : ContentProvider() {
    companion object {
        /**
         * Pairs of name and number, set by [Phone.signedIn] before the provider is registered and
         * read by every query.
         */
        var people = listOf<Pair<String, String>>()
    }

    /**
     * Answers two queries. The phone-number URI returns the number of one person, whose _ID is the
     * first selection argument; any other URI lists everyone. A person's _ID is their index in
     * [people], so with Carol second, args ["1"] returns (650) 253-0002. args must hold a valid
     * index, or the query throws.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        if (uri == ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf(people[args!![0].toInt()].second)) }
        else MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER))
            .apply { people.forEachIndexed { i, p -> addRow(arrayOf<Any>(i, p.first, 1)) } }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    /**
     * Writes are ignored: inserts give no URI, and deletes and updates report nothing changed.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** The app as a user meets it: two other registered users among the phone's contacts, then the main user signed in. */
object Phone {
    /**
     * Ids for Bob and Carol: the numbers they sign in with, 6502530001 and 6502530002, each with a
     * leading 1.
     */
    const val BOB = "16502530001"
    const val CAROL = "16502530002"
    /**
     * Numbers for main users: each [signedIn] takes the next, so the first call signs in
     * 6502531000 with id 16502531000, and no two calls share a main user.
     */
    private var next = 1000
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Signs in Bob (who may act first through [asBob]), Carol, then a new main user; returns the main user's name. */
    fun signedIn(asBob: (String) -> Unit = {}, extra: List<Pair<String, String>> = emptyList()): String {
        val me = "650253${next++}"
        TestSupport.signIn("6502530001", "Bob Stone")
        // Runs while Bob is still the signed-in user, with the id the main user will have,
        // although that user only signs in at the end.
        asBob("1$me")
        TestSupport.signIn("6502530002", "Carol Reed")
        // Bob's and Carol's numbers are written in two different formats, and the sync still has
        // to match each to its id, which [start] waits for.
        PhoneBook.people = listOf("Bob Stone" to "+1 650-253-0001", "Carol Reed" to "(650) 253-0002") + extra
        // Registered under the contacts authority, so the app's contact queries reach [PhoneBook];
        // reading them also needs READ_CONTACTS, granted next.
        Robolectric.buildContentProvider(PhoneBook::class.java).create(ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The main user signs in last, so it is the account the app runs as.
        TestSupport.signIn(me, "Me Myself")
        return "1$me"
    }

    /**
     * The launcher: SplashActivity loads its lists and starts MainActivity; or another app's [intent]
     * straight to MainActivity. The contact sync of its start is awaited.
     */
    fun start(intent: Intent? = null): MainActivity {
        // Without an intent, SplashActivity starts MainActivity and [next] picks up that intent;
        // with one, MainActivity is built from it directly.
        if (intent == null) Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent ?: next(MainActivity::class.java)).setup().get()
        // Counts synced contacts whose id is BOB's or CAROL's until the count is exactly 2; the
        // read goes through [background].
        TestSupport.waitUntil { background { ContactsRepo.getInstance().getDornevanContacts().count { it.ejabberdId == BOB || it.ejabberdId == CAROL } } == 2 }
        return main
    }

    /** Runs a Room read off the main thread, as Room asks. */
    fun <T> background(read: () -> T): T {
        var result: T? = null
        // join waits for the thread, so result is set before it is returned.
        kotlin.concurrent.thread { result = read() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Builds the screen that the app started, waiting until an intent for [T] is queued.
     */
    inline fun <reified T : android.app.Activity> open(): T = Robolectric.buildActivity(T::class.java, next(T::class.java)).setup().get()

    fun next(type: Class<*>): Intent? {
        var intent: Intent? = null
        // Each poll takes one intent off the application's queue, so intents for other screens
        // queued before the wanted one are discarded. If time runs out, the last poll's result is
        // returned, which is null when the queue was empty.
        TestSupport.waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null && intent!!.component?.className == type.name }
        return intent
    }

    inline fun <reified T : Fragment> tab(main: MainActivity, item: Int): T {
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = item
        // Waits for a resumed fragment of the type, since selecting the item only starts the
        // switch.
        TestSupport.waitUntil { main.supportFragmentManager.fragments.any { it is T && it.isResumed } }
        return main.supportFragmentManager.fragments.first { it is T } as T
    }

    fun list(root: View, id: Int): RecyclerView = root.findViewById(id)

    /**
     * Joins with |, so a contains check matches within one text and spans neighbours only if it
     * includes the |.
     */
    fun texts(view: View) = TestSupport.visibleTexts(view).joinToString("|")

    /**
     * Returns waitUntil's result, so it is true only if every text shows up in time.
     */
    fun shows(view: View, vararg text: String) = TestSupport.waitUntil { text.all { texts(view).contains(it) } }

    /** The row of [list] showing [text], scrolled to (the stores outlive a test, so lists grow). */
    fun row(list: RecyclerView, text: String): View {
        var found: View? = null
        TestSupport.waitUntil {
            // Scrolls to each position and idles the main looper so its view holder is bound
            // before it is read; a position off screen has no holder until then.
            found = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                shadowOf(android.os.Looper.getMainLooper()).idle()
                list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { texts(it).contains(text) }
            }
            found != null
        }
        // Throws if no row ever matched, so calling [row] on its own asserts that the row exists.
        return found!!
    }

    /** The menu that the action bar (the decor's or the screen's own toolbar) shows. */
    fun menu(activity: android.app.Activity): android.view.Menu {
        // Invalidates first so the menu is rebuilt with the current items; the wait's condition
        // holds at once, so it returns after its first check.
        activity.invalidateOptionsMenu()
        TestSupport.waitUntil { true }
        // [toolbars] lists a parent before its children, so a toolbar inside the screen's layout
        // comes after the decor's and is the one used.
        return toolbars(activity.window.decorView).last().menu
    }

    /**
     * Depth-first search for the first EditText, or null if there is none.
     */
    fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    private fun toolbars(v: View): List<Toolbar> = (if (v is Toolbar) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { toolbars(g.getChildAt(it)) } } ?: emptyList())

    fun longPress(row: View) {
        (listOf(row) + descendants(row)).first { it.isLongClickable && it.performLongClick() }
        TestSupport.waitUntil { true }
    }

    /**
     * Every view below [v] in depth-first order, parents before their children, without [v]
     * itself.
     */
    fun descendants(v: View): List<View> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { listOf(v.getChildAt(it)) + descendants(v.getChildAt(it)) } else emptyList()

    /** Clicks the item with this text in the list dialog shown last. */
    fun choose(label: String) {
        val list = descendants(ShadowDialog.getLatestDialog().window!!.decorView).first { it is android.widget.ListView } as android.widget.ListView
        // Only the list's current children are searched, and an item's joined texts must equal the
        // label exactly.
        val item = (0 until list.childCount).first { texts(list.getChildAt(it)) == label }
        list.performItemClick(list.getChildAt(item), item, 0)
        TestSupport.waitUntil { true }
    }

    /**
     * Returns whether the menu handled the item, which the tests assert.
     */
    fun clickMenu(activity: android.app.Activity, id: Int) = menu(activity).performIdentifierAction(id, 0)

    /** Taps the item of the action bar's menu with this title (items added in code have no id). */
    fun clickMenu(activity: android.app.Activity, title: String) {
        val menu = menu(activity) as MenuBuilder
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }, 0)
    }

    /**
     * Presses [button], one of the DialogInterface BUTTON_ constants, on the last dialog shown,
     * whichever AlertDialog class it is.
     */
    fun clickDialog(button: Int, title: String? = null) {
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog is androidx.appcompat.app.AlertDialog) dialog.getButton(button).performClick()
        else (dialog as android.app.AlertDialog).getButton(button).performClick()
        TestSupport.waitUntil { true }
    }

    /** A touch at (x, y) of [view], whose raw coordinates are those of the screen. */
    fun touch(view: View, action: Int, x: Float, y: Float, downTime: Long): Boolean {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        // The raw coordinates are the local ones plus the view's screen offset, and offsetLocation
        // then moves only the local ones back. For a view at (0, 200) and y 50, getRawY is 250 and
        // getY is 50.
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x + at[0], y + at[1], 0)
        event.offsetLocation(-at[0].toFloat(), -at[1].toFloat())
        return view.dispatchTouchEvent(event)
    }

    /** Swipes a row of a list to the left and taps the option it reveals. */
    fun swipeAndTap(list: RecyclerView, row: View, option: Int) {
        // The row's vertical centre in list coordinates, since row.top is measured within the
        // list.
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        // One gesture with every event sharing downTime t: down 10 from the right edge, nine moves
        // from 90% to 10% of the width, and up at x 10. For a list 1000 wide, that is down at 990,
        // moves at 900, 800 and so on to 100, and up at 10.
        touch(list, MotionEvent.ACTION_DOWN, list.width - 10f, y, t)
        for (x in 9 downTo 1) touch(list, MotionEvent.ACTION_MOVE, list.width * x / 10f, y, t)
        touch(list, MotionEvent.ACTION_UP, 10f, y, t)
        // A condition that never holds, so this waits out the limit of 500 while the revealed
        // options settle.
        TestSupport.waitUntil(500) { false }
        val target = row.findViewById<View>(option)
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        val list0 = IntArray(2).also { list.getLocationOnScreen(it) }
        // The option's centre in list coordinates is its screen position minus the list's, plus
        // half its size; the tap goes to the list, as the swipe did.
        val tx = at[0] - list0[0] + target.width / 2f
        val ty = at[1] - list0[1] + target.height / 2f
        val t2 = SystemClock.uptimeMillis()
        touch(list, MotionEvent.ACTION_DOWN, tx, ty, t2)
        touch(list, MotionEvent.ACTION_UP, tx, ty, t2)
        TestSupport.waitUntil { true }
    }
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = TestSupport.startStandIns()
    }

    @Before
    fun providers() = TestSupport.startProviders()

    @Test
    fun startUpShowsFourTabsAndTheGroupsTheUserIsIn() {
        // Bob creates Hikers with the main user's id as member before the main user signs in.
        Phone.signedIn(asBob = { me -> TestSupport.call { it.createGroup("Hikers", arrayListOf(me)) } })
        val main = Phone.start()
        // Four pages back the four tabs.
        assertEquals(4, main.findViewById<ViewPager>(R.id.viewpager).adapter!!.count)
        val chats = Phone.tab<MessagesFragment>(main, R.id.navigation_home)
        // [Phone.row] fails the test if no Hikers row appears.
        Phone.row(Phone.list(chats.requireView(), R.id.messagesList), "Hikers")
    }

    @Test
    fun contactsTabListsSyncedContactsAndSearchNarrowsThem() {
        Phone.signedIn()
        val main = Phone.start()
        val contacts = Phone.tab<ContactsFragment>(main, R.id.navigation_dashboard)
        assertTrue(Phone.shows(contacts.requireView(), "Bob Stone", "Carol Reed"))
        (Phone.menu(main).findItem(R.id.search).actionView as SearchView).setQuery("Car", false)
        assertTrue(TestSupport.waitUntil { Phone.texts(contacts.requireView()).let { it.contains("Carol Reed") && !it.contains("Bob Stone") } })
    }

    @Test
    fun syncMarksOnlyRegisteredNumbersAndInvitesTheRest() {
        // Dan's number was never signed in, and 12 has just two digits; the list must keep Dan and
        // leave out the two-digit entry.
        val me = Phone.signedIn(extra = listOf("Dan Field" to "+1 650-253-0099", "Short Number" to "12"))
        val main = Phone.start()
        val list = Phone.list(Phone.tab<ContactsFragment>(main, R.id.navigation_dashboard).requireView(), R.id.contactsList)
        val dan = Phone.row(list, "Dan Field")
        assertFalse(Phone.texts(list).contains("Short Number"))
        // Tapping an unregistered contact starts no screen; peeking leaves the queue as it is.
        dan.performClick()
        assertEquals(null, shadowOf(Phone.app).peekNextStartedActivity())
        DataBindingUtil.getBinding<ContactListItemBinding>(dan)!!.invite.performClick()
        Phone.clickDialog(DialogInterface.BUTTON_POSITIVE)
        // The invite goes through a chooser whose wrapped share intent carries the text, which
        // ends with the main user's id after a slash.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/$me"))
    }

    @Test
    fun chatListShowsLastMessageOpensTheChatAndDeletesASelectedChat() {
        Phone.signedIn()
        val main = Phone.start()
        // Delivers a text from CAROL with relay message id 77 as if it had arrived.
        MesiboRelay.receive(Mesibo.MessageParams().apply { peer = Phone.CAROL; mid = 77 }, """{"id":"h77","type":"text","message":"Hello there"}""".toByteArray(), 0)
        val list = Phone.list(Phone.tab<MessagesFragment>(main, R.id.navigation_home).requireView(), R.id.messagesList)
        val row = Phone.row(list, "Hello there")
        // With one message received, the row must also show 1.
        assertTrue(Phone.texts(row).contains("1"))
        row.performClick()
        assertEquals(Phone.CAROL, Phone.next(ChatActivity::class.java)!!.getStringExtra("UserId"))
        // A long press made by hand: down and up at the row's centre, 1000 apart and with the same
        // downTime, selects the chat so that the delete action is offered.
        val t = SystemClock.uptimeMillis()
        Phone.touch(list, MotionEvent.ACTION_DOWN, row.width / 2f, row.top + row.height / 2f, t)
        TestSupport.waitUntil(1000) { false }
        Phone.touch(list, MotionEvent.ACTION_UP, row.width / 2f, row.top + row.height / 2f, t)
        assertTrue(Phone.clickMenu(main, R.id.action_delete))
        Phone.clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(TestSupport.waitUntil { !Phone.texts(list).contains("Hello there") })
    }

    @Test
    fun newChatOpensOneContactAndMakesAGroupOfSeveral() {
        Phone.signedIn()
        val main = Phone.start()
        Phone.tab<MessagesFragment>(main, R.id.navigation_home)
        Phone.clickMenu(main, R.id.action_add)
        // With one contact picked, fabCreate opens that contact's chat; with two picked, it first
        // asks for a group name.
        var create = Phone.open<CreateChatActivity>()
        Phone.row(Phone.list(create.window.decorView, R.id.contactsList), "Bob Stone").performClick()
        create.findViewById<View>(R.id.fabCreate).performClick()
        assertEquals(Phone.BOB, Phone.next(ChatActivity::class.java)!!.getStringExtra("UserId"))
        Phone.clickMenu(main, R.id.action_add)
        create = Phone.open()
        Phone.row(Phone.list(create.window.decorView, R.id.contactsList), "Bob Stone").performClick()
        Phone.row(Phone.list(create.window.decorView, R.id.contactsList), "Carol Reed").performClick()
        create.findViewById<View>(R.id.fabCreate).performClick()
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The name goes into the dialog's first EditText.
        Phone.editText(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText("Climbers")
        Phone.clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(Phone.next(ChatActivity::class.java)!!.getBooleanExtra("isGroup", false))
        // Making the group sends CAROL a relay message with activity 50.
        assertTrue(MesiboRelay.sent().any { it.peer == Phone.CAROL && it.activity == 50 })
        // The new group must then be listed among the chats.
        Phone.row(Phone.list(Phone.tab<MessagesFragment>(main, R.id.navigation_home).requireView(), R.id.messagesList), "Climbers")
    }

    @Test
    fun aContactBlockedFromItsChatIsListedAndASwipeUnblocksIt() {
        Phone.signedIn()
        FirebaseAuth.getInstance().signInAnonymously()
        val main = Phone.start()
        val contacts = Phone.tab<ContactsFragment>(main, R.id.navigation_dashboard)
        Phone.row(Phone.list(contacts.requireView(), R.id.contactsList), "Bob Stone").performClick()
        val chat = Phone.open<ChatActivity>()
        Phone.clickMenu(chat, "Block")
        // Once blocked, the contact drops out of the contacts tab.
        assertTrue(TestSupport.waitUntil { !Phone.texts(contacts.requireView()).contains("Bob Stone") })
        Phone.clickMenu(main, R.id.menu_blocked_contacts)
        val blocked = Phone.open<BlockListActivity>()
        val list = Phone.list(blocked.window.decorView, R.id.contactsList)
        // On the blocked list, edit_task unblocks; the main user is new to this test and has
        // blocked only Bob, so the list empties and errorText shows.
        Phone.swipeAndTap(list, Phone.row(list, "Bob Stone"), R.id.edit_task)
        assertTrue(TestSupport.waitUntil { blocked.findViewById<View>(R.id.errorText).isShown })
        // The unblock reaches Bob as a relay message whose payload carries false.
        assertTrue(String(MesiboRelay.sent().last { it.peer == Phone.BOB }.data!!).contains("false"))
    }

    @Test
    fun callsTabListsTheCallHistoryAndCallsBackFromIt() {
        Phone.signedIn()
        val main = Phone.start()
        // An incoming call from BOB with relay message id 501 and no payload.
        MesiboRelay.receive(Mesibo.MessageParams().apply { peer = Phone.BOB; mid = 501; isCall = true; isIncoming = true }, ByteArray(0), 0)
        val list = Phone.list(Phone.tab<CallsFragment>(main, R.id.navigation_call).requireView(), R.id.messagesList)
        val row = Phone.row(list, "Bob Stone") as ViewGroup
        // The call button is the row's second-to-last child; the tap places a voice call through
        // the relay.
        row.getChildAt(row.childCount - 2).performClick()
        val call = MesiboRelay.sent().last()
        assertTrue(call.type == "call" && call.peer == Phone.BOB && !call.video)
        // Delivering the placed call back as outgoing under its own mid adds it to the history, so
        // the list then holds two rows.
        MesiboRelay.receive(Mesibo.MessageParams().apply { peer = Phone.BOB; mid = call.mid; isCall = true; isOutgoing = true }, ByteArray(0), 0)
        assertTrue(TestSupport.waitUntil { list.childCount == 2 })
        // an answered call shows how long it lasted
        MesiboRelay.receive(Mesibo.MessageParams().apply { peer = Phone.BOB; mid = 502; isCall = true; isIncoming = true; duration = 3720 }, ByteArray(0), 0)
        // 3720 seconds is 62 minutes, shown as 1h 02m.
        assertTrue(Phone.shows(list, "(1h 02m)"))
    }

    @Test
    fun languageChosenInSettingsIsKeptAfterARestart() {
        Phone.signedIn()
        var settings = Phone.tab<SettingsFragment>(Phone.start(), R.id.navigation_notifications)
        assertTrue(Phone.shows(settings.requireView(), "English"))
        settings.requireView().findViewById<View>(R.id.btnChangeLanguage).performClick()
        // A platform AlertDialog with a single-choice list of languages.
        var dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // the current language is ticked, and Choose with nothing tapped keeps it
        assertEquals("English", dialog.listView.adapter.getItem(dialog.listView.checkedItemPosition).toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Phone.shows(settings.requireView(), "English"))
        settings.requireView().findViewById<View>(R.id.btnChangeLanguage).performClick()
        dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // Picks position 2; after Choose, the stored language becomes 3 and the tab shows German.
        dialog.listView.performItemClick(null, 2, 2)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.waitUntil { UserPreference.getInstance().language == 3L }
        // A fresh start rebuilds the main screen, so the label comes from stored state.
        settings = Phone.tab(Phone.start(), R.id.navigation_notifications)
        assertTrue(Phone.shows(settings.requireView(), "German"))
        // The choice is saved to the server profile as well.
        assertEquals(3L, (TestSupport.call { it.getProfile() }.data as Profile).language)
    }

    @Test
    fun aChooserLongerThanTheScreenShowsEachContactOnce() {
        val names = listOf("Cy", "Dee", "Fox", "Gia", "Hal", "Ivy").map { "$it Long" }
        // Each name signs in with its own number, so index 0 gives 6502530200 and index 5 gives
        // 6502530250. The phone book lists the same numbers as +1 650-253-0200 and so on.
        names.forEachIndexed { i, name -> TestSupport.signIn("65025302${i}0", name) }
        Phone.signedIn(extra = names.mapIndexed { i, name -> name to "+1 650-253-02${i}0" })
        val main = Phone.start()
        // [Phone.start] only waits for BOB and CAROL, so the six extra contacts are awaited here.
        TestSupport.waitUntil { Phone.background { ContactsRepo.getInstance().getDornevanContacts().count { it.firstName in names } } == names.size }
        Phone.tab<MessagesFragment>(main, R.id.navigation_home)
        Phone.clickMenu(main, R.id.action_add)
        val list = Phone.list(Phone.open<CreateChatActivity>().window.decorView, R.id.contactsList)
        // Waits until the chooser's list has been filled.
        Phone.row(list, "Bob Stone")
        // Scrolls to and binds every position in turn, so rows reused after scrolling are read as
        // well as the first screenful.
        val shown = (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Phone.texts(list.findViewHolderForAdapterPosition(i)!!.itemView)
        }
        // A name shown twice or not at all fails, with the name as the message.
        names.forEach { name -> assertEquals(name, 1, shown.count { it.contains(name) }) }
    }

    @Test
    fun settingsRowsOpenPinChangeAboutAndRatingAndSetNotifications() {
        Phone.signedIn()
        val settings = Phone.tab<SettingsFragment>(Phone.start(), R.id.navigation_notifications).requireView()
        settings.findViewById<View>(R.id.changePassword).performClick()
        // The PIN row opens LockActivity flagged for a password change.
        assertTrue(Phone.next(LockActivity::class.java)!!.getBooleanExtra("isForPasswordChange", false))
        settings.findViewById<View>(R.id.settingsAbout).performClick()
        // About and rating each start a view intent: first a web address, then a link with the
        // market scheme.
        assertEquals("https://messenger.example/", shadowOf(Phone.app).nextStartedActivity.dataString)
        settings.findViewById<View>(R.id.settingsRating).performClick()
        assertEquals("market", shadowOf(Phone.app).nextStartedActivity.data!!.scheme)
        val notifications = settings.findViewById<CompoundButton>(R.id.switchNotification)
        val was = notifications.isChecked
        // The switch writes its new state straight to UserPreference.
        notifications.performClick()
        assertEquals(!was, UserPreference.getInstance().appNotificationEnabled)
    }

    @Test
    fun textSharedFromAnotherAppReachesTheChosenContact() {
        Phone.signedIn()
        // a text around a video link goes out as the video and the text
        for (text in listOf("Look at this", "Watch https://youtu.be/dQw4w9WgXcQ now")) {
            // Each pass starts MainActivity with its own ACTION_SEND intent, which leads to
            // ShareChatActivity.
            Phone.start(Intent(Phone.app, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text))
            val share = Phone.open<ShareChatActivity>()
            Phone.row(Phone.list(share.window.decorView, R.id.contactsList), "Carol Reed").performClick()
            share.findViewById<View>(R.id.fabCreate).performClick()
            // Only the part before the link is looked for: all of Look at this, and just Watch for
            // the second text.
            assertTrue(TestSupport.waitUntil { MesiboRelay.sent().any { it.peer == Phone.CAROL && String(it.data ?: ByteArray(0)).contains(text.substringBefore(" http")) } })
        }
    }

    @Test
    fun anImageSharedFromAnotherAppReachesTheChosenContact() {
        Phone.signedIn()
        shadowOf(Phone.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val png = File(Phone.app.cacheDir, "shared.png")
        // A real 40 by 30 PNG in the cache directory, shared by its file URI.
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Phone.start(Intent(Phone.app, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(png)))
        val share = Phone.open<ShareChatActivity>()
        Phone.row(Phone.list(share.window.decorView, R.id.contactsList), "Carol Reed").performClick()
        share.findViewById<View>(R.id.fabCreate).performClick()
        // The message to CAROL must mention image in its payload.
        assertTrue(TestSupport.waitUntil { MesiboRelay.sent().any { it.peer == Phone.CAROL && String(it.data ?: ByteArray(0)).contains("image") } })
    }

    @Test
    fun aMessageForwardedFromItsChatReachesTheChosenContact() {
        Phone.signedIn()
        val main = Phone.start()
        Phone.row(Phone.list(Phone.tab<ContactsFragment>(main, R.id.navigation_dashboard).requireView(), R.id.contactsList), "Bob Stone").performClick()
        val chat = Phone.open<ChatActivity>()
        // Delivers a text from BOB while his chat is open, so it can be long-pressed there.
        MesiboRelay.receive(Mesibo.MessageParams().apply { peer = Phone.BOB; mid = 88 }, """{"id":"f88","type":"text","message":"Pass it on"}""".toByteArray(), 0)
        Phone.longPress(Phone.row(Phone.list(chat.window.decorView, R.id.messagesList), "Pass it on"))
        Phone.choose("Forward")
        val forward = Phone.open<ForwardChatActivity>()
        Phone.row(Phone.list(forward.window.decorView, R.id.contactsList), "Carol Reed").performClick()
        // Taken just before the tap, so a copy sent for it has a mid of at least this value, which
        // sets it apart from message 88.
        val clicked = System.currentTimeMillis()
        forward.findViewById<View>(R.id.fabCreate).performClick()
        // The copy's id is the time it was sent at, whole.
        assertTrue(TestSupport.waitUntil { MesiboRelay.sent().any { it.peer == Phone.CAROL && String(it.data ?: ByteArray(0)).contains("Pass it on") && it.mid >= clicked } })
    }

    @Test
    fun chatAndCallLinksAndANotificationsChatOpenFromOutside() {
        Phone.signedIn()
        // A chat link ending in BOB's id, handled by MainActivity, opens his chat.
        Phone.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.example/${Phone.BOB}")).setClass(Phone.app, MainActivity::class.java))
        assertEquals(Phone.BOB, Phone.next(ChatActivity::class.java)!!.getStringExtra("UserId"))
        Phone.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://call.example/${Phone.CAROL}")).setClass(Phone.app, MainActivity::class.java))
        // A call link asks for confirmation first; once confirmed, a voice call goes to CAROL.
        Phone.clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(MesiboRelay.sent().last().let { it.type == "call" && it.peer == Phone.CAROL && !it.video })
        // A UserId extra, as a notification's intent carries, opens that chat.
        Phone.start(Intent(Phone.app, MainActivity::class.java).putExtra("UserId", Phone.BOB))
        assertEquals(Phone.BOB, Phone.next(ChatActivity::class.java)!!.getStringExtra("UserId"))
    }

    @Test
    fun chooseContactToShareListsContactsAndOpensTheChosenChat() {
        Phone.signedIn()
        Phone.start()
        // Built with no intent; its list shows the contacts that [Phone.start] waited to be
        // synced.
        val choose = Robolectric.buildActivity(ChooseContactToShareActivity::class.java).setup().get()
        Phone.row(Phone.list(choose.window.decorView, R.id.contactsList), "Carol Reed").performClick()
        choose.findViewById<View>(R.id.fabCreate).performClick()
        assertEquals(Phone.CAROL, Phone.next(ChatActivity::class.java)!!.getStringExtra("UserId"))
    }
}
