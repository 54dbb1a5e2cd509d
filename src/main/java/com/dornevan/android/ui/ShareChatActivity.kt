package com.dornevan.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.dornevan.android.DornevanChat
import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.core.toast
import com.dornevan.android.db.model.ShareListItem
import com.dornevan.android.db.repo.ContactsRepo
import com.dornevan.android.db.repo.DialogsRepo
import com.dornevan.android.ui.adapters.ShareListAdapter
import com.dornevan.android.utils.FileUtils
import com.dornevan.android.utils.MEDIA
import com.dornevan.android.utils.extractLinks
import com.dornevan.android.utils.isValidYoutubeUrl
import com.dornevan.android.xmpp.MediaType

import kotlinx.android.synthetic.main.activity_create_chat.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Lets the user pick contacts and groups, then forwards either a text message or a single image to
 * each pick.
 */
class ShareChatActivity : BaseActivity() {

    private var message : String? = null
    private var filePath : String? = null
    val shareListItems = arrayListOf<ShareListItem>()


    companion object {
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context. A null context starts
        // nothing.
        fun start(context: Context?, message: String) {
            context?.let {
                val starter = Intent(context, ShareChatActivity::class.java)
                starter.putExtra("message", message)
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(starter)
            }
        }

        fun startImageSharing(context: Context?, uri: String) {
            context?.let {
                val starter = Intent(context, ShareChatActivity::class.java)
                starter.putExtra("image", uri)
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(starter)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_chat)

        setSupportActionBar(findViewById(R.id.toolbar))
        val actionbar = supportActionBar
        actionbar?.setTitle("Share with ")

        // Only one extra is kept. When an intent carries both, "message" wins and the image is
        // never shared.
        if (intent.hasExtra("message")) {
            this.message = intent?.getStringExtra("message")
        } else if (intent.hasExtra("image")) {
            filePath =  intent?.getStringExtra("image")
        }

        actionbar?.let {
            // The two-argument fromHtml exists only from API 24 (N), so older versions use the
            // one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                it.subtitle = Html.fromHtml("<small>Select users to share message</small>", 0)
            } else {
                it.subtitle = Html.fromHtml("<small>Select users to share message</small>")
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        contactsList.adapter = ShareListAdapter(this, object : ShareListAdapter.ContactClickCallback {
            override fun onClick(product: ShareListItem) {
                // The selection state lives on the item itself, and the whole list is redrawn to
                // show the toggle.
                product.isSelected = !product.isSelected
                contactsList.adapter?.notifyDataSetChanged()
            }
        })

        val adapter = contactsList.adapter as ShareListAdapter
        subscribeUi(adapter)

        fabCreate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val adapter = contactsList.adapter as ShareListAdapter
                val contacts = adapter.selectedContacts

                // A null selection and an empty one get the same prompt. Only a non-empty
                // selection is forwarded.
                contacts?.let {
                    if (it.isEmpty()) {
                        Snackbar.make(fabCreate, "Please select at least one contact to chat", Snackbar.LENGTH_LONG).show()
                        return
                    }

                    forwardMessage(contacts)

                    return
                }

                Snackbar.make(fabCreate, "Please select at least one contact to chat", Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun forwardMessage(users: List<ShareListItem>) {
        if (message != null) {
            users.forEach { user ->
                val links = message?.extractLinks()

                var hasYouTubeLinks = false
                links?.let {
                    for (link in it) {
                        if (link.isValidYoutubeUrl()) {
                            hasYouTubeLinks = true
                            val media = MEDIA(link, MediaType.VIDEO)
                            // Each YouTube link is sent as its own video media. Groups are
                            // addressed by groupId, and contacts by mesiboId.
                            DornevanChat.getInstance(this@ShareChatActivity).sendMedia(false,
                                user.isGroup, if (user.isGroup) user.groupId.toString() else user.mesiboId.toString(),
                                null, media, null)
                        }
                    }
                }

                // Worked cases, assuming extractLinks returns just the URL: text plus one link
                // sends video and text; a message that is exactly the link sends only the video;
                // two links send both videos and the text.
                if (links != null && links.isNotEmpty() && hasYouTubeLinks) {
                    // With YouTube links sent as media, the text only follows for several links or a message that is more than the link itself
                    if (links.size > 1 || links[0] != message) {
                        DornevanChat.getInstance(this@ShareChatActivity).sendText(false, user.isGroup, message!!,
                                if (user.isGroup) user.groupId.toString() else user.mesiboId.toString(),
                                null)
                    }
                } else {
                    DornevanChat.getInstance(this@ShareChatActivity).sendText(false, user.isGroup, message!!,
                            if (user.isGroup) user.groupId.toString() else user.mesiboId.toString(),
                            null)
                }
            }
        } else if (filePath != null) {
            // Each send runs on a background thread and compresses the file again for every user.
            users.forEach { user ->
                doAsync {
                    DornevanChat.getInstance(this@ShareChatActivity).sendImage(false, user.isGroup,
                            if (user.isGroup) user.groupId.toString() else user.mesiboId.toString(), null, FileUtils().compressImage(filePath!!), null)
                }
            }
        }

        // The toast and finish run without waiting for the background sends, and also when neither
        // a message nor a file is set.
        toast("Message shared successfully")
        finish()
    }

    private fun subscribeUi(adapter: ShareListAdapter) {
        // Both repos are read off the main thread, and the adapter receives the list only on the
        // UI thread. Contacts come first, then groups. shareListItems is never cleared, so each
        // call appends to what is already there.
        doAsync {
            ContactsRepo.getInstance().getDornevanContacts()?.let {
                for (item in it) {
                    val listItem = ShareListItem()
                    listItem.avatarURL = item.avatarURL
                    listItem.isGroup = false
                    // Contacts and groups both take mesiboId from ejabberdId.
                    listItem.mesiboId = item.ejabberdId
                    listItem.mobile = item.mobile
                    listItem.name = item.firstName
                    shareListItems.add(listItem)
                }
            }

            DialogsRepo.getInstance().getGroups()?.let {
                for (item in it) {
                    val listItem = ShareListItem()
                    listItem.avatarURL = item.avatarURL
                    listItem.isGroup = true
                    listItem.mesiboId = item.ejabberdId
                    listItem.mobile = item.mobile
                    listItem.name = item.name
                    shareListItems.add(listItem)
                }
            }

            uiThread {
                adapter.setContacts(shareListItems)
            }
        }
    }
}
