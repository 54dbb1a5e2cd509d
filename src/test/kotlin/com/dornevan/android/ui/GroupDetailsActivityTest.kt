/*
 * Drives the group screens end to end. Each test has a group created on the server, opens its chat
 * from the home tab and then, through the chat's title, its details screen. It acts through the UI
 * and checks both the screen and the server's copy fetched by [server]. groupId is written by
 * [chat] when the group is made and read by [server], so [chat] or [details] must run before any
 * [server] call. The cases are making a member admin, removing a member, listing members in a
 * message's info, the sole admin being refused resignation, adding a member and leaving a group.
 */
package com.dornevan.android.ui

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.dornevan.android.R
import com.dornevan.android.TestSupport
import com.dornevan.android.models.result.CreateGroupResult
import com.dornevan.android.models.result.GroupDetails
import com.dornevan.android.ui.fragments.MessagesFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GroupDetailsActivityTest {
    /**
     * Runs once for the class before any test; [providers] runs again before each test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = TestSupport.startStandIns()
    }

    @Before
    fun providers() = TestSupport.startProviders()

    /**
     * Id of the group that the last [chat] call created; empty until then.
     */
    private var groupId = ""

    /** A group of the main user's (or of Bob's with the main user), opened from its chat's title. */
    private fun details(name: String, members: ArrayList<String>, byBob: Boolean = false): GroupDetailsActivity {
        chat(name, members, byBob).findViewById<View>(R.id.titleUserName).performClick()
        val details = Phone.open<GroupDetailsActivity>()
        // Waits until the screen has loaded its group details.
        TestSupport.waitUntil { details.details != null }
        // The condition never holds, so this call only lets its limit of 500 pass, giving the list
        // time to settle before rows are looked up.
        TestSupport.waitUntil(500) { false }
        return details
    }

    private fun chat(name: String, members: ArrayList<String>, byBob: Boolean = false): ChatActivity {
        // Creates the group as whoever is signed in at that moment and keeps its id; the !! fails
        // the test here if the reply carries no group id.
        val create = { users: ArrayList<String> -> groupId = (TestSupport.call { it.createGroup(name, users) }.data as CreateGroupResult).groupId!! }
        // With [byBob], Bob makes the group inside his sign-in with only the main user's id as
        // member, so [members] is ignored; otherwise the main user makes it with [members] after
        // signing in.
        if (byBob) Phone.signedIn(asBob = { me -> create(arrayListOf(me)) }) else {
            Phone.signedIn()
            create(members)
        }
        val main = Phone.start()
        // Opens the group from the home tab's chat list; [Phone.row] waits until a row with the
        // group's name appears.
        Phone.row(Phone.list(Phone.tab<MessagesFragment>(main, R.id.navigation_home).requireView(), R.id.messagesList), name).performClick()
        return Phone.open()
    }

    private fun server() = TestSupport.call { it.getGroupDetails(groupId) }.data as GroupDetails

    @Test
    fun theAdminMakesAMemberAdminAndRemovesAnother() {
        // The main user created Team, so the swipe options are an admin's: edit_task on Bob's row
        // grants admin rights, and delete_task on Carol's asks for confirmation and then removes
        // her.
        val list = Phone.list(details("Team", arrayListOf(Phone.BOB, Phone.CAROL)).window.decorView, R.id.contactsList)
        Phone.swipeAndTap(list, Phone.row(list, "Bob Stone"), R.id.edit_task)
        assertTrue(TestSupport.waitUntil { server().admins!!.contains(Phone.BOB) })
        // The row's label turns to Remove Admin once the change is applied.
        assertTrue(TestSupport.waitUntil { Phone.texts(Phone.row(list, "Bob Stone")).contains("Remove Admin") })
        Phone.swipeAndTap(list, Phone.row(list, "Carol Reed"), R.id.delete_task)
        Phone.clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(TestSupport.waitUntil { !Phone.texts(list).contains("Carol Reed") })
        // The removal is checked on the server as well as in the list.
        assertFalse(server().members!!.any { it.address == Phone.CAROL })
    }

    @Test
    fun theInfoOfAGroupMessageListsItsMembers() {
        val chat = chat("Lunch", arrayListOf(Phone.BOB, Phone.CAROL))
        chat.findViewById<EditText>(R.id.inputMessage).setText("Meet at noon")
        chat.findViewById<View>(R.id.buttonSendMessage).performClick()
        Phone.longPress(Phone.row(Phone.list(chat.window.decorView, R.id.messagesList), "Meet at noon"))
        Phone.choose("Info")
        val info = Phone.open<MessageDetailsActivity>()
        assertTrue(Phone.shows(Phone.list(info.window.decorView, R.id.contactList), "Bob Stone", "Carol Reed"))
    }

    @Test
    fun theOnlyAdminCannotResign() {
        val details = details("Solo", arrayListOf(Phone.BOB))
        val list = Phone.list(details.window.decorView, R.id.contactsList)
        // Solo has the main user as its only admin, so resigning through the Resign row's delete
        // option must be refused with a dialog.
        Phone.swipeAndTap(list, Phone.row(list, "Resign"), R.id.delete_task)
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(Phone.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("only admin"))
    }

    @Test
    fun addMemberListsOnlyContactsOutsideTheGroupAndAddsThePicked() {
        val details = details("Pair", arrayListOf(Phone.BOB))
        TestSupport.waitUntil { details.findViewById<View>(R.id.fab).isShown }
        details.findViewById<View>(R.id.fab).performClick()
        val add = Phone.open<AddMemberActivity>()
        val list = Phone.list(add.window.decorView, R.id.contactsList)
        Phone.row(list, "Carol Reed").performClick()
        // Bob is already in Pair, so the picker leaves him out while offering Carol.
        assertFalse(Phone.texts(list).contains("Bob Stone"))
        add.findViewById<View>(R.id.fabCreate).performClick()
        assertTrue(TestSupport.waitUntil { add.isFinishing })
        assertTrue(server().members!!.any { it.address == Phone.CAROL })
    }

    @Test
    fun aMemberLeavesTheGroupFromTheMenu() {
        // Bob creates Club with the main user as its only other member, so the main user is a
        // member who did not create it.
        val details = details("Club", arrayListOf(), byBob = true)
        TestSupport.waitUntil { Phone.menu(details).findItem(R.id.menu_leave_group) != null }
        Phone.clickMenu(details, R.id.menu_leave_group)
        Phone.clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(TestSupport.waitUntil { details.isFinishing })
        // The main user's id is read from UserPreference, the account signed in last.
        assertFalse(server().members!!.any { it.address == com.dornevan.android.core.UserPreference.getInstance().userName })
    }
}
