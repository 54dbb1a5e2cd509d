/*
 * Lets the user pick contacts that have accounts and start a chat from them: one pick opens a
 * direct chat, while several picks ask for a group name and create the group on the server.
 * onCreate sets up the toolbar, onPostCreate builds the view model and chooser adapter, and
 * subscribeUi fills that adapter with copies of the contacts. The floating button reads the
 * selection and branches on its size. registerGroupOnServer and addMembersInServer hide the
 * progress indicator shown before the request in both callbacks, and finish the activity on
 * success.
 */
package com.dornevan.android.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.dornevan.android.DornevanChat
import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.core.webcalls.APIResult
import com.dornevan.android.core.webcalls.WebInterface
import com.dornevan.android.db.model.Contact
import com.dornevan.android.db.model.MessageDialog
import com.dornevan.android.db.repo.DialogsRepo
import com.dornevan.android.models.result.CreateGroupResult
import com.dornevan.android.ui.adapters.ContactsChooserAdapter
import com.dornevan.android.utils.DimenUtils
import com.dornevan.android.viewmodel.ContactViewModel
import kotlinx.android.synthetic.main.activity_create_chat.*
import org.jetbrains.anko.doAsync

class CreateChatActivity : BaseActivity() {
    private lateinit var viewModel: ContactViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_chat)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "New Chat"
        // The two-argument Html.fromHtml exists only from API 24. Older versions use the
        // single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            supportActionBar?.subtitle = Html.fromHtml(
                "<small>Select users to create group</small>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            supportActionBar?.subtitle =
                Html.fromHtml("<small>Select users to create group</small>")
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The view model is assigned here rather than in onCreate, and subscribeUi below and
        // onDestroy both read it. It must stay set before either of them runs.
        viewModel = ContactViewModel()
        contactsList.adapter =
            ContactsChooserAdapter(this, object : ContactsChooserAdapter.ContactClickCallback {
                override fun onClick(product: Contact) {
                    // Flips the flag on the Contact object the adapter holds, then redraws the
                    // whole list so every row rebinds with the new selection state.
                    product.isSelected = !product.isSelected
                    contactsList.adapter?.notifyDataSetChanged()
                }

            })
        subscribeUi(contactsList.adapter as ContactsChooserAdapter)
        fabCreate.setOnClickListener {
            val contactsAdp = contactsList.adapter as ContactsChooserAdapter
            // The adapter may return null or an empty list when nothing is picked. Both cases show
            // the same snackbar and leave the activity open.
            val contacts = contactsAdp.getSelectedContacts()
            when {
                contacts == null -> {
                    Snackbar.make(
                        fabCreate,
                        "Please select at least one contact to chat",
                        Snackbar.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
                contacts.isEmpty() -> {
                    Snackbar.make(
                        fabCreate,
                        "Please select at least one contact to chat",
                        Snackbar.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
                contacts.size == 1 -> {
                    // A single pick opens a one-to-one chat using that contact's id, first name
                    // and avatar. The final false contrasts with the true passed when a group chat
                    // is opened.
                    ChatActivity.start(
                        applicationContext,
                        contacts[0].ejabberdId,
                        contacts[0].firstName,
                        contacts[0].avatarURL,
                        false
                    )
                    finish()
                }
                else -> {
                    // A contact with a null ejabberdId contributes an empty string, so the list
                    // always has one entry per selected contact. For example, three picks where
                    // one has no id give ["a", "b", ""].
                    val ejaberId = arrayListOf<String>()
                    for (contact in contacts)
                        ejaberId.add(contact.ejabberdId ?: "")
                    createGroupFor(ejaberId)
                }
            }
        }
    }

    private fun subscribeUi(adapter: ContactsChooserAdapter) {
        // An empty query makes the live data carry the full contact list.
        viewModel.changeSearchQuery("")
        val liveData = viewModel.getContactsLiveData()
        liveData.observe(this, Observer {
            if (it == null) return@Observer
            val contactsList = arrayListOf<Contact>()
            for (contact in it) {
                // Null entries and contacts whose hasAccount is false or null are dropped.
                if (contact?.hasAccount == true) {
                    // Each emission builds fresh copies with isSelected false and replaces the
                    // adapter's list. Any selection made before a new emission is lost.
                    // ejabberdName is filled from userName.
                    contactsList.add(Contact()
                            .apply {
                                id = contact.id
                                isSelected = false
                                avatarURL = contact.avatarURL
                                ejabberdId = contact.ejabberdId
                                ejabberdName = contact.userName
                                firstName = contact.firstName
                                userName = contact.userName
                                mobile = contact.mobile
                            })
                }
            }
            adapter.setContacts(contactsList)
        })
        val isContactsSyncing = viewModel.isContactsSyncing
        // Every change in sync state rebuilds the options menu.
        isContactsSyncing.observe(this, Observer {
            invalidateOptionsMenu()
        })
    }

    override fun onDestroy() {
        // The sync observer is removed before the base class tears down.
        viewModel.isContactsSyncing.removeObservers(this)
        super.onDestroy()
    }


    private fun createGroupFor(users: ArrayList<String>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Group Name")
        val input = EditText(this)
        // The 10dp padding on all four sides is converted to pixels.
        var pad = DimenUtils.dpToPx(10)
        input.setPaddingRelative(pad, pad, pad, pad)
        input.inputType =
            InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        builder.setView(input)
        builder.setPositiveButton("OK") { _: DialogInterface, _: Int ->
            if (input.text.trim().length >= 3) {
                showProgress("Creating group", "Please Wait")
                registerGroupOnServer(input.text.toString(), users)
            } else {
                val toast = Toast.makeText(
                    this,
                    "Group name must be at lease 3 characters",
                    Toast.LENGTH_SHORT
                )
                toast.show()
            }
        }
        builder.setNegativeButton("CANCEL") { di: DialogInterface, _: Int -> di.cancel() }

        builder.show()
    }

    private fun registerGroupOnServer(name: String, users: ArrayList<String>) {
        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                super.onSuccess(result, statusCode)
                // The payload is cast directly to CreateGroupResult. The stored dialog marks the
                // current user as a member and uses the current time as its last-message time.
                val groupResult = result.data as CreateGroupResult
                dismissProgress()
                val messageDialog = MessageDialog()
                messageDialog.ejabberdId = groupResult.groupId.toString()
                messageDialog.isGroup = true
                messageDialog.isMember = true
                messageDialog.lastMessageTime = System.currentTimeMillis()
                messageDialog.name = groupResult.groupName
                // The database write runs in the background and is not awaited before the chat
                // opens.
                doAsync {
                    DialogsRepo.getInstance().createOrUpdateDialog(messageDialog)
                }
                // The selected member ids are passed on after the server has created the group.
                DornevanChat.getInstance(this@CreateChatActivity)
                    .sendGroupCreateActivity(users)
                // The chat opens with the name the user typed rather than groupResult.groupName.
                // It has an empty avatar, and "0" is used as the id when groupId is null.
                ChatActivity.start(
                    applicationContext,
                    (groupResult.groupId ?: "0").toString(),
                    name,
                    "",
                    true
                )
                finish()
            }

            override fun onFail(message: String, statusCode: Int) {
                super.onFail(message, statusCode)
                // Moves to the UI thread before hiding the progress indicator and showing the
                // toast.
                runOnUiThread {
                    dismissProgress()
                    val toast = Toast.makeText(
                        this@CreateChatActivity,
                        "An error occurred while creating group, please try again",
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            }
        }).createGroup(name, users)
    }

    /**
     * Adds the given users to an existing group. On success it stores the new group name locally
     * in the background, then on the UI thread hides the progress indicator and opens that group's
     * chat. Failure shows the same error toast as group creation.
     */
    fun addMembersInServer(groupId: String, name: String, users: ArrayList<String>) {
        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                super.onSuccess(result, statusCode)
                // The name update is not awaited, so the chat may open before the stored name
                // changes.
                doAsync {
                    DialogsRepo.getInstance().updateGroupName(name, groupId)
                }
                runOnUiThread {
                    dismissProgress()
                    ChatActivity.start(applicationContext, groupId, name, "", true)
                    finish()
                }

            }

            override fun onFail(message: String, statusCode: Int) {
                super.onFail(message, statusCode)
                // Both callbacks switch to the UI thread before touching views.
                runOnUiThread {
                    dismissProgress()
                    val toast = Toast.makeText(
                        this@CreateChatActivity,
                        "An error occurred while creating group, please try again",
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }

            }
        }).addMembers(groupId, users)
    }
}
