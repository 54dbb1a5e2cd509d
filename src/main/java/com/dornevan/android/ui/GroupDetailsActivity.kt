/*
 * Shows the members of one chat group, fetched from the server, and lets the current user leave
 * the group, remove members, and grant or revoke admin rights. onCreate reads the group id and
 * name from the launching Intent, and onPostCreate then wires the adapter, observes the member
 * LiveData and requests the group details. When the details arrive, the activity rebuilds the
 * stored member rows, stores the response in details, and unlocks admin-only UI: the add-member
 * button, swipe actions and adapter admin features. Each server action shows a progress dialog,
 * updates local repositories only on success, and dismisses the dialog on the UI thread.
 */
package com.dornevan.android.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.core.UserPreference
import com.dornevan.android.core.webcalls.APIResult
import com.dornevan.android.core.webcalls.WebInterface
import com.dornevan.android.db.model.GroupMember
import com.dornevan.android.db.model.GroupMembers
import com.dornevan.android.db.repo.ContactsRepo
import com.dornevan.android.db.repo.DialogsRepo
import com.dornevan.android.DornevanChat
import com.dornevan.android.models.result.GroupDetails
import com.dornevan.android.ui.adapters.MemberListAdapter
import com.dornevan.android.ui.adapters.RecyclerTouchListener
import com.dornevan.android.utils.AlertDialog
import com.dornevan.android.viewmodel.ContactViewModel

import org.jetbrains.anko.doAsync

/**
 * Admin-only features depend on details, which is null until getGroupDetails succeeds, so the menu
 * and swipe actions stay locked until then.
 */
class GroupDetailsActivity : BaseActivity() {

    /**
     * Built in onPostCreate, so it must not be touched from onCreate.
     */
    lateinit var adapter: MemberListAdapter
    private lateinit var viewModel: ContactViewModel
    /**
     * Created only once the group details have loaded, in setSwipeActions; null before that.
     */
    var touchListener: RecyclerTouchListener? = null
    /**
     * Empty string when the Intent carries no "groupId" extra; every web call and repository call
     * uses it as the group key.
     */
    var groupId = ""
    var groupName = ""
    /**
     * Number of admins in the last observed member page; the self-resign check compares it with 1.
     */
    var adminCount = 0
    /**
     * Last server response; onCreateOptionsMenu and the swipe setup read it to decide what the
     * current user may do.
     */
    var details: GroupDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groupId = if (intent.hasExtra("groupId")) {
            intent.extras?.getString("groupId", "") ?: ""
        } else ""

        groupName = if (intent.hasExtra("groupName")) {
            intent?.extras!!.getString("groupName", "")
        } else ""

        // Uses "Group Details" as the title only when the extras lack "groupName"; it does not
        // fall back when the name is present but empty.
        title = intent.extras?.getString("groupName", "Group Details")
        setContentView(R.layout.activity_group_details)
        setSupportActionBar(findViewById(R.id.toolbar))
        // Hidden until getGroupDetails confirms that the current user is in the admins list.
        findViewById<FloatingActionButton>(R.id.fab).visibility = View.GONE

        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            AddMemberActivity.start(this, groupId, groupName)
        }
    }

    /**
     * Inflates the leave-group menu only when details are loaded and the current user is not the
     * group admin; otherwise the menu is cleared, so the group admin never sees a leave option.
     * invalidateOptionsMenu in getGroupDetails re-runs this method after the response arrives.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (details != null && details?.groupAdmin != UserPreference.getInstance().userName) {
            menuInflater.inflate(R.menu.menu_group_details, menu)
        } else {
            menu?.clear()
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs after onCreate, so groupId is already set when subscribeUi and getGroupDetails use it.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A member tap offers removal only for non-admins; admins must first be demoted through
        // the swipe actions.
        adapter = MemberListAdapter(this, object : MemberListAdapter.MemberClickCallback {
            override fun onClick(member: GroupMembers) {
                if (!member.isAdmin) {
                    removeUser(member)
                }
            }
        })
        viewModel = ContactViewModel()

        findViewById<RecyclerView>(R.id.contactsList).adapter = adapter
        // The adapter must be assigned before subscribing, because the observer submits pages to
        // it.
        subscribeUi()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Starts the network fetch that fills details and enables admin features.
        getGroupDetails()
    }

    /**
     * Asks for confirmation, then deletes one member on the server; the local row is removed only
     * after the server reports success.
     */
    fun removeUser(user: GroupMembers?) {
        // A one-element list, because deleteMembers and the follow-up calls take lists; a null
        // user yields a single empty id.
        val list = arrayListOf<String>()
        list.add(user?.userId ?: "")
        // The prompt shows the member's first name, or the userId when the first name is null.
        AlertDialog.newInstance(this@GroupDetailsActivity)
            .withTitle("Remove Member")
            .withMessage("Do you want to remove ${(user?.contactFirstName ?: user?.userId)} ?")
            .setCancelable(true)
            .withPositiveButton("DELETE", object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface?, p1: Int) {
                    showProgress("Deleting member", "Please wait...")

                    WebInterface(object : WebInterface.APICallBack() {
                        override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                            super.onSuccess(result, statusCode)
                            // After success, passes the removed ids to the chat layer and then
                            // drops each one from the stored group contacts.
                            DornevanChat.getInstance(this@GroupDetailsActivity)
                                .sendGroupCreateActivity(list)
                            list.forEach {
                                ContactsRepo.getInstance()
                                    .removeGroupContact(groupId, it)
                            }
                            runOnUiThread {
                                dismissProgress()
                            }
                        }

                        // On failure the member stays in place and the server message is shown.
                        override fun onFail(message: String, statusCode: Int) {
                            super.onFail(message, statusCode)
                            runOnUiThread {
                                dismissProgress()
                                Toast.makeText(this@GroupDetailsActivity, message, Toast.LENGTH_SHORT).show()
                            }
                        }

                    }).deleteMembers(groupId, list)
                }
            })
            .withNegativeButton("CANCEL", null)
            .show()
    }

    /**
     * Asks for confirmation, then leaves the group on the server; reached only from the menu item,
     * which the group admin never gets.
     */
    private fun leaveGroup() {
        AlertDialog.newInstance(this@GroupDetailsActivity)
            .withTitle("Leave Group")
            .withMessage("Do you want to leave this group ?")
            .setCancelable(true)
            .withPositiveButton("Leave", object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface?, p1: Int) {
                    showProgress("Leaving group", "Please wait...")

                    WebInterface(object : WebInterface.APICallBack() {
                        override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                            super.onSuccess(result, statusCode)
                            // Marks the group as left locally, then closes this screen, because
                            // the member list no longer applies to the user.
                            DialogsRepo.getInstance().setGroupLeft(groupId)
                            runOnUiThread {
                                dismissProgress()
                            }
                            finish()
                        }

                        override fun onFail(message: String, statusCode: Int) {
                            super.onFail(message, statusCode)
                            runOnUiThread {
                                dismissProgress()
                                Toast.makeText(this@GroupDetailsActivity, message, Toast.LENGTH_SHORT).show()
                            }
                        }

                    }).leaveGroup(groupId)
                }
            })
            .withNegativeButton("CANCEL", null)
            .show()
    }

    /**
     * Handles the up arrow and the leave item, then still passes every item to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.menu_leave_group) {
            leaveGroup()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each new page replaces the adapter list and recounts the admins, e.g. a page with members u1
     * (admin), u2 (admin) and u3 gives adminCount 2.
     */
    private fun subscribeUi() {
        viewModel.getMembersLiveData(groupId).observe(this, Observer<PagedList<GroupMembers>> {
            if (it != null) {
                adapter.submitList(it)
            }
            adminCount = it.filter { member -> member.isAdmin }.size
        })
    }

    /**
     * isAdmin is true only when the current user is the group admin; rows can be swiped only in
     * that case, though the listener is attached either way.
     */
    private fun setSwipeActions(isAdmin: Boolean) {
        // A new listener is created on each call, and getGroupDetails calls this after every
        // successful fetch.
        touchListener = RecyclerTouchListener(this, findViewById<RecyclerView>(R.id.contactsList))
        touchListener?.setClickable(object : RecyclerTouchListener.OnRowClickListener {
            override fun onRowClicked(position: Int) {
            }

            override fun onIndependentViewClicked(independentViewID: Int, position: Int) {
            }
        })
            ?.setSwipeOptionViews(R.id.delete_task, R.id.edit_task)
            ?.setSwipeable(R.id.rowFG, R.id.rowBG, object : RecyclerTouchListener.OnSwipeOptionsClickListener {
                // delete_task on another admin revokes their rights; on yourself it resigns,
                // unless adminCount is 1; on a non-admin or a missing item it falls through to
                // removeUser. edit_task always tries to grant admin rights.
                override fun onSwipeOptionClicked(viewID: Int, position: Int) {
                    // Reads the row at the swiped position from the adapter the RecyclerView
                    // currently holds.
                    val item = (findViewById<RecyclerView>(R.id.contactsList).adapter as MemberListAdapter).getItemAt(position)
                    when (viewID) {
                        R.id.delete_task -> {
                            if (item != null && item.isAdmin && !item.isMe()){
                                removeAdmin(item.userId ?: "", item.groupId?.toInt() ?:0)
                            } else if(item?.isAdmin == true && item.isMe()){
                                // With a single admin, resigning would leave the group with no
                                // admin, so only a notice is shown.
                                if(adminCount == 1){
                                    // The only admin can't resign
                                    AlertDialog.newInstance(this@GroupDetailsActivity)
                                        .withTitle("Resign Admin Privileges")
                                        .withMessage("You can't resign admin privileges from this group because you are the only admin")
                                        .setCancelable(true)
                                        .withPositiveButton("OK", object:DialogInterface.OnClickListener{
                                            override fun onClick(dialogInterface: DialogInterface?, p1: Int) {
                                                dialogInterface?.dismiss()
                                            }
                                        }).show()
                                } else {
                                    // Prompt for resign from admin
                                    AlertDialog.newInstance(this@GroupDetailsActivity)
                                        .withTitle("Resign Admin Privileges")
                                        .withMessage("Are you sure, do you want to resign admin privileges from this group ?")
                                        .setCancelable(true)
                                        .withPositiveButton("Resign", object : DialogInterface.OnClickListener {
                                            override fun onClick(dialogInterface: DialogInterface?, p1: Int) {
                                                // Self-resign reuses removeAdmin with the user's own
                                                // id.
                                                removeAdmin(item.userId ?: "", item.groupId?.toInt() ?: 0)
                                            }
                                        })
                                        .withNegativeButton("Cancel", null).show()
                                }
                            } else {
                                // Reached for non-admin rows and when the item is null.
                                removeUser(item)
                            }
                        }
                        // Missing ids become an empty userId or group 0; the string groupId is
                        // parsed as Int, so a non-numeric value would throw NumberFormatException.
                        R.id.edit_task -> addAdmin(item?.userId ?: "", item?.groupId?.toInt() ?: 0)
                    }
                }
            })?.setSwipeable(isAdmin)

        // Attaches the listener to the member list only when it was built.
        if (touchListener != null) {
            findViewById<RecyclerView>(R.id.contactsList).addOnItemTouchListener(touchListener!!)
        }
    }

    /**
     * Grants admin rights on the server, then mirrors the change in the local contacts repository.
     */
    fun addAdmin(userId: String, groupId: Int) {
        showProgress("Adding admin", "Please wait")
        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                super.onSuccess(result, statusCode)
                // The repository write runs on a background thread, while the progress dialog is
                // dismissed on the UI thread, independently of each other.
                doAsync {
                    ContactsRepo
                        .getInstance().changeAdminShip(true, groupId.toString(), userId)
                }
                runOnUiThread {
                    dismissProgress()
                }
            }

            // The local admin flag is left unchanged when the server call fails.
            override fun onFail(message: String, statusCode: Int) {
                super.onFail(message, statusCode)
                runOnUiThread {
                    dismissProgress()
                    Toast.makeText(
                        this@GroupDetailsActivity,
                        "An error occurred while creating group, please try again", Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }).addGroupAdmin(userId, groupId)
    }

    /**
     * Same flow as addAdmin with the flag set to false: server first, then the local record.
     */
    fun removeAdmin(userId: String, groupId: Int) {
        showProgress("Removing admin", "Please wait")
        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                super.onSuccess(result, statusCode)
                // The local record is demoted only after the server confirms.
                doAsync {
                    ContactsRepo
                        .getInstance().changeAdminShip(false, groupId.toString(), userId)
                }
                runOnUiThread {
                    dismissProgress()
                }
            }

            override fun onFail(message: String, statusCode: Int) {
                super.onFail(message, statusCode)
                runOnUiThread {
                    dismissProgress()
                    Toast.makeText(
                        this@GroupDetailsActivity,
                        "An error occurred while creating group, please try again", Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }).removeGroupAdmin(userId, groupId)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Fetches the group from the server and, on success, replaces the stored member rows and
     * refreshes all admin-dependent UI.
     */
    private fun getGroupDetails() {
        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                super.onSuccess(result, statusCode)
                // Casts the response payload directly; any other payload type would throw
                // ClassCastException.
                details = result.data as GroupDetails
                // Clears the old rows first, so members who have left the group do not persist
                // after the new list is added.
                ContactsRepo.getInstance().clearGroupContacts(groupId)
                val list = arrayListOf<GroupMember>()
                details?.members?.forEach {
                    val member = GroupMember()
                    member.groupId = groupId
                    member.name = it.address
                    member.userId = it.address
                    // A member counts as an admin if they are the group admin or appear in admins,
                    // e.g. with groupAdmin u1 and admins [u2], u1 and u2 are admins and u3 is not.
                    member.isAdmin = it.address == details?.groupAdmin ||
                            details?.admins?.contains(it.address) ?: false
                    list.add(member)
                }

                // Adapter admin features and swiping follow the groupAdmin field, while the
                // add-member button follows the admins list.
                adapter.setAdminFeaturesEnabled(details?.groupAdmin == UserPreference.getInstance().userName)
                findViewById<FloatingActionButton>(R.id.fab).visibility =
                    if (details?.admins?.contains(UserPreference.getInstance().userName) == true)
                        View.VISIBLE else View.GONE
                ContactsRepo.getInstance().addGroupContact(list)
                // Forces onCreateOptionsMenu to run again now that details is set.
                invalidateOptionsMenu()
                setSwipeActions(details?.groupAdmin == UserPreference.getInstance().userName)
            }

            // A failure leaves details null, so admin features stay off; the user can retry or
            // cancel.
            override fun onFail(message: String, statusCode: Int) {
                super.onFail(message, statusCode)
                runOnUiThread {
                    // Skips the dialog if the activity is already closing, because a dialog on a
                    // finishing activity cannot be shown.
                    if (!isFinishing) {
                        AlertDialog.newInstance(this@GroupDetailsActivity)
                            .withTitle("Group Details")
                            .withMessage(message)
                            .setCancelable(true)
                            .withPositiveButton("Retry", object : DialogInterface.OnClickListener {
                                override fun onClick(dialogInterface: DialogInterface?, p1: Int) {
                                    // Retry repeats the whole fetch with the same groupId.
                                    getGroupDetails()
                                }
                            })
                            .withNegativeButton("CANCEL", null)
                            .show()
                    }
                }
            }

        }).getGroupDetails(groupId)
    }

    companion object {
        /**
         * Does nothing when context is null.
         */
        fun start(context: Context?, groupId: String, groupName: String) {
            context?.run {
                val intent = Intent(
                    this,
                    GroupDetailsActivity::class.java
                )
                intent.putExtra("groupId", groupId)
                intent.putExtra("groupName", groupName)
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application
                // context, start this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }
}
