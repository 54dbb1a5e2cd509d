/*
 * Lets the user pick contacts to add to an existing group and sends the additions to the server.
 * start passes the group id and name as extras, and onCreate reads them into the toolbar and
 * groupId. onPostCreate installs the chooser adapter and loads the current group members on a
 * background thread. Only after that load does subscribeUi begin filtering the contacts LiveData,
 * so members is already set for the first list. The button turns the selected contacts into
 * ejabberd ids for addMembers, and addMembersInServer then records each one locally and closes the
 * screen on success.
 */
package com.dornevan.android.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.dornevan.android.DornevanChat
import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.core.webcalls.APIResult
import com.dornevan.android.core.webcalls.WebInterface
import com.dornevan.android.db.model.Contact
import com.dornevan.android.db.model.GroupMember
import com.dornevan.android.db.repo.ContactsRepo
import com.dornevan.android.ui.adapters.ContactsChooserAdapter
import com.dornevan.android.viewmodel.ContactViewModel
import kotlinx.android.synthetic.main.activity_create_chat.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class AddMemberActivity : BaseActivity() {
    companion object {
        /**
         * Does nothing when context is null; FLAG_ACTIVITY_NEW_TASK allows launching from a
         * context that is not an activity.
         */
        fun start(context: Context?, groupId: String?, groupName: String?) {
            if (context != null) {
                val starter = Intent(context, AddMemberActivity::class.java)
                starter.putExtra("groupId", groupId)
                starter.putExtra("groupName", groupName)
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(starter)
            }
        }
    }

    private lateinit var viewModel: ContactViewModel
    /**
     * Stays empty when the groupId extra is missing, and that value is still used for the member
     * lookup and the server call.
     */
    var groupId: String = ""
    /**
     * Null until the background load finishes; both filters in subscribeUi then treat null as a
     * group with no members, so every contact is kept.
     */
    var members: List<GroupMember>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_chat)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "New Chat"
        // The fromHtml overload with flags exists only from API 24, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            supportActionBar?.subtitle = Html.fromHtml("<small>Add members to group</small>", Html.FROM_HTML_MODE_LEGACY)
        else
            supportActionBar?.subtitle = Html.fromHtml("<small>Add members to group</small>")
        if (intent.hasExtra("groupId")) {
            groupId = intent.extras!!.getString("groupId", "")
        }
        // Falls back to "Group Details" when the extra is absent, and becomes null if the intent
        // has no extras at all.
        title = intent.extras?.getString("groupName", "Group Details")
        supportActionBar?.title = intent.extras?.getString("groupName", "Group Details")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        viewModel = ContactViewModel()
        contactsList.adapter = ContactsChooserAdapter(this, object : ContactsChooserAdapter.ContactClickCallback {
            override fun onClick(product: Contact) {
                // Flips the selection on the adapter's own Contact object and redraws the whole
                // list to show it.
                product.isSelected = !product.isSelected
                contactsList.adapter?.notifyDataSetChanged()
            }
        })
        fabCreate.setOnClickListener {
            val contacts = (contactsList.adapter as ContactsChooserAdapter).getSelectedContacts()
            if (contacts == null) {
                Snackbar.make(fabCreate, "Please select at least one contact to chat", Snackbar.LENGTH_LONG).show()
                return@setOnClickListener
            }

            val selectedContacts: ArrayList<String> = arrayListOf()

            for (contact in contacts) {
                // A contact without an ejabberd id adds an empty string to the list.
                selectedContacts.add(contact.ejabberdId ?: "")
            }

            addMembers(selectedContacts)
        }
        // subscribeUi is posted only after members is loaded, so the filtering sees the current
        // group.
        doAsync {
            members = ContactsRepo.getInstance().getGroupMembers(groupId)

            uiThread {
                subscribeUi(contactsList.adapter as ContactsChooserAdapter)
            }
        }
    }

    internal fun subscribeUi(adapter: ContactsChooserAdapter) {
        viewModel.getContactsLiveData().observe(this, Observer { myContacts ->
            if (myContacts == null) return@Observer
            val contacts: ArrayList<Contact> = arrayListOf()
            for (contact in myContacts) {
                if (contact != null && contact.hasAccount) {
                    if (members?.find { it.userId == contact.userName } != null)
                        continue
                    // Copies the fields into a new Contact with isSelected false, so each LiveData
                    // emission starts with nothing selected.
                    val c = Contact()
                    c.id = contact.id
                    c.isSelected = false
                    c.avatarURL = contact.avatarURL
                    c.ejabberdId = contact.ejabberdId
                    c.firstName = contact.firstName
                    c.userName = contact.userName
                    c.mobile = contact.mobile
                    contacts.add(c)
                }
            }
            val nonGroupMembersContacts: ArrayList<Contact> = arrayListOf()
            contacts.forEach {
                println(it.ejabberdName)
                if (members?.find { gm -> gm.userId == it.ejabberdId } == null)
                    nonGroupMembersContacts.add(it)
            }
            adapter.setContacts(nonGroupMembersContacts)
        })
        // The syncing value is ignored; each change just rebuilds the options menu.
        viewModel.isContactsSyncing.observe(this, Observer { syncing ->
            invalidateOptionsMenu()
        })
    }

    override fun onDestroy() {
        viewModel.isContactsSyncing.removeObservers(this)
        super.onDestroy()
    }

    fun addMembers(users: ArrayList<String>) {
        doAsync {
            uiThread {
                showProgress("Adding members to group", "Please Wait")
            }
            try {
                val selected: ArrayList<String> = arrayListOf()
                users.forEach { selected.add(it) }
                // The catch only covers exceptions thrown while the request is being started on
                // this background thread; server failures arrive in onFail.
                addMembersInServer(groupId, selected)

            } catch (e: Exception) {
                uiThread {
                    dismissProgress()
                    Toast.makeText(this@AddMemberActivity, "An error occurred while creating group, please try again", Toast.LENGTH_SHORT).show()
                }
                e.printStackTrace()
            }
        }
    }

    fun addMembersInServer(groupId: String, users: ArrayList<String>) {
        WebInterface(object : WebInterface.APICallBack() {

            // Sends the group activity for the new ids and stores each id under groupId in the
            // local repo. Only then does it close the screen on the main thread.
            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                super.onSuccess(result, statusCode)
                (DornevanChat.getInstance(this@AddMemberActivity) as DornevanChat).sendGroupCreateActivity(users)
                users.forEach { ContactsRepo.getInstance().addGroupContact(groupId, it) }
                runOnUiThread {
                    dismissProgress()
                    finish()
                }
            }

            // Keeps the activity and its selection open, so the user can press the button again.
            override fun onFail(message: String, statusCode: Int) {
                super.onFail(message, statusCode)
                runOnUiThread {
                    dismissProgress()
                    Toast.makeText(this@AddMemberActivity, "An error occurred while creating group, please try again", Toast.LENGTH_SHORT).show()
                }
            }
        }).addMembers(groupId, users)
    }
}
