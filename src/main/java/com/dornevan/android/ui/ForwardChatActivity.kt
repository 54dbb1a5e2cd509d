/*
 * Lets the user pick contacts and groups and forward one message to each of them. onCreate reads
 * the message from the intent as JSON. onPostCreate attaches the list adapter, loads the choices
 * on a background thread, and wires the button. On a non-empty selection, forwardMessage sends a
 * copy to each chosen item through Mesibo, stores it locally, and adds per-member status rows for
 * groups. It then passes the original id and the selection to FireDB, shows a toast and finishes.
 */
package com.dornevan.android.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.mesibo.api.Mesibo
import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.core.UserPreference
import com.dornevan.android.core.toast
import com.dornevan.android.db.DornevanDb
import com.dornevan.android.db.model.GroupStatus
import com.dornevan.android.db.model.Message
import com.dornevan.android.db.model.ShareListItem
import com.dornevan.android.db.repo.ContactsRepo
import com.dornevan.android.db.repo.DialogsRepo
import com.dornevan.android.db.repo.MessagesListRepo
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.ui.adapters.ShareListAdapter
import com.dornevan.android.utils.PrintUtil
import com.dornevan.android.xmpp.FireDB
import kotlinx.android.synthetic.main.activity_create_chat.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.Random

class ForwardChatActivity : BaseActivity() {

   /**
    * Filled on a background thread by subscribeUi and handed to the adapter only afterwards, on
    * the UI thread.
    */
   val shareListItems = arrayListOf<ShareListItem>(  )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate( savedInstanceState )
        setContentView( R.layout.activity_create_chat )
        setSupportActionBar( findViewById( R.id.toolbar ) )
        supportActionBar?.title = "Forward "
        // Without this extra, message stays null and forwardMessage copies nulls, zeros and false
        // into the forwarded copy.
        if(intent.hasExtra( "message" )) {
            message = Gson().fromJson( intent.getStringExtra( "message" ), Message::class.java )
        }

        // The two-argument Html.fromHtml exists only from API 24, so older devices use the
        // single-argument overload.
        if (Build.VERSION.SDK_INT>=24) {
            supportActionBar?.subtitle = Html.fromHtml( "<small>Select users to share message</small>", Html.FROM_HTML_MODE_LEGACY)
        } else supportActionBar?.subtitle = Html.fromHtml( "<small>Select users to share message</small>")
    }

    companion object{
        fun start(message: Message){


        }
        /**
         * The message travels as a JSON string because it goes through an Intent extra. NEW_TASK
         * lets callers that are not activities start this screen. A null context starts nothing.
         */
        fun start(context: Context?,message: Message) {
            if (context != null) {
                val intent = Intent( context, ForwardChatActivity::class.java )
                val gson = Gson()
                intent.putExtra( "message", gson.toJson( message ) )
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK )
                context.startActivity( intent )
            }
        }

    }
    var message: Message? = null;

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate( savedInstanceState )

        // Selection state lives on each ShareListItem, so a tap flips that flag and redraws the
        // whole list.
        contactsList.adapter = ShareListAdapter(this,object : ShareListAdapter.ContactClickCallback{
            override fun onClick(product: ShareListItem) {
                product.isSelected = !product.isSelected
                contactsList.adapter?.notifyDataSetChanged()
            }

        })

        val contactAdapter: ShareListAdapter = contactsList.adapter as ShareListAdapter
        // Called only after the adapter is attached, since subscribeUi fills exactly this
        // instance.
        subscribeUi( contactAdapter )

        fabCreate.setOnClickListener {


            val adapter: ShareListAdapter = contactsList.adapter as ShareListAdapter

            val accts: List<ShareListItem>? = adapter.getSelectedContacts()

            // A null result and an empty result get the same snackbar, and nothing is sent in
            // either case.
            if (accts == null) {
                Snackbar.make(
                    fabCreate, "Please select at least one contact to chat",
                    Snackbar.LENGTH_LONG
                )
                    .show()
                return@setOnClickListener
            }

            if (accts!!.isEmpty()) {
                Snackbar.make(
                    fabCreate, "Please select at least one contact to chat",
                    Snackbar.LENGTH_LONG
                )
                    .show()
                return@setOnClickListener
            }

            this.forwardMessage(accts);

        }
    }

    private fun forwardMessage(users: List<ShareListItem>) {


        // One Message object is reused for every recipient: fields set here stay the same, and the
        // loop overwrites only the recipient, time and id fields.
        val databaseMessage = Message()
        databaseMessage.isEncrypted = message?.isEncrypted ?: false
        databaseMessage.thumbnail = message?.thumbnail
        databaseMessage.type = message?.type
        databaseMessage.encryptionKey = message?.encryptionKey
        databaseMessage.localFileName = message?.localFileName
        databaseMessage.message = message?.message
        databaseMessage.isReadByMe = true
        databaseMessage.fromJID = UserPreference.getInstance().userName
        databaseMessage.duration = message?.duration ?: 0
        databaseMessage.fileName = message?.fileName
        databaseMessage.fileSize = message?.fileSize ?: 0.toLong()
        databaseMessage.imageHeight = message?.imageHeight?:0
        databaseMessage.imageWidth = message?.imageWidth ?: 0
        databaseMessage.latitude = message?.latitude
        databaseMessage.longitude = message?.longitude
        databaseMessage.url = message?.url
        // If the source is already a forward (advancedType 1), its originalMessageID is kept so
        // the link points to the first message. Otherwise the source's uniqueID is used, and a
        // missing value becomes "".
        databaseMessage.originalMessageID = if (message?.advancedType == 1) message?.originalMessageID
            ?: ""  else message?.uniqueID ?: ""
        // Marks this copy as a forward, which the originalMessageID choice above relies on when it
        // is forwarded again.
        databaseMessage.advancedType = 1;
        databaseMessage.isGroup = false
        databaseMessage.isprivate = false


        var lastTime = 0L
        for (item in users) {
            val msgParams = Mesibo.MessageParams()
            databaseMessage.to = item.mesiboId;
            databaseMessage.userId = item.mesiboId
            databaseMessage.isGroup = item.isGroup
            // Keeps times strictly increasing within one batch. If three sends fall in the same
            // millisecond 1000, they get 1000, 1001 and 1002, so each messageID built from the
            // time is distinct.
            databaseMessage.time = maxOf(System.currentTimeMillis(), lastTime + 1);
            lastTime = databaseMessage.time
            databaseMessage.messageID =  databaseMessage.time.toString()
            // Built by string concatenation, not by arithmetic. With millis 1000 and a random
            // value of 42, the result is "100042999".
            databaseMessage.uniqueID = "" + System.currentTimeMillis() + java.util.Random().nextInt(9000) + "999"
            // The messageID comes from a Long time, so it always parses, and the round trip leaves
            // it unchanged.
            msgParams.mid = databaseMessage.messageID.toLong()
            databaseMessage.messageID = msgParams.mid.toString()


            // Groups are addressed by group id and individual users by peer id, never both.
            if (item.isGroup) {
                msgParams.groupid = item.groupId
            } else {
                msgParams.setPeer( item.mesiboId )
            }

            /** Insert message to database begins here **/
           PrintUtil.println("Message return "+Mesibo.sendMessage( msgParams, databaseMessage.messageID.toLong(), databaseMessage.toString() ))
           PrintUtil.println("Message : send ID :"+Math.abs( databaseMessage.messageID.toLong()))
           PrintUtil.println("Message : send data :"+databaseMessage)
            // Stored locally after each send, with the recipient fields current for this loop
            // pass.
            MessagesListRepo.getInstance().insertMessage( databaseMessage,null );



            // Only group sends get status rows, keyed by the id that was just sent.
            if (item.isGroup)
                saveGroupStatus(item.groupId.toString(),databaseMessage.messageID)

        }


        // Called once after the loop, with the source message's id, or "" when there is none.
        FireDB.getInstance(this).forwardMessage(this.message?.messageID?:"",users)
        toast( "Message shared successfully" )
        finish()
    }

    /**
     * Runs on a background thread. It builds one undelivered, unread row per current group member
     * for this message id and inserts them all in one call. A group with no members inserts an
     * empty list.
     */
    private fun saveGroupStatus(groupId:String, message: String) {
       doAsync {
           val statuses = arrayListOf<GroupStatus>()
           DornevanDb.getInstance( ApplicationWrapper.getInstance() as Context ).contactDAO().getGroupMembers( groupId ).forEach {
               val status = GroupStatus()
               status.groupId  = groupId
               status.messageId  = message
               status.userId  = it.userId
               status.delivered = false
               status.read = false

               statuses.add( status )
           }

           DornevanDb.getInstance( ApplicationWrapper.getInstance() as Context ).groupStatusDAO().insert( statuses )
       }
    }


    /* Update UI of the activity */
    private fun subscribeUi(adapter: ShareListAdapter)  {
        // Contacts are added before groups, so contacts appear first in the list. A null result
        // from either repo is skipped.
        doAsync {


            val tableContacts = ContactsRepo.getInstance().getDornevanContacts()
            if(tableContacts != null) {
                tableContacts.forEach {
                    val item = ShareListItem()
                    item.avatarURL = it.avatarURL
                    item.isGroup =  false
                    // For both contacts and groups, ejabberdId is used as the Mesibo address.
                    item.mesiboId = it.ejabberdId
                    item.mobile = it.mobile
                    item.name = it.firstName

                    shareListItems.add( item )
                }
            }

            val groups = DialogsRepo.getInstance().getGroups()
            if(groups != null)
            groups.forEach {
                val item = ShareListItem()
                item.avatarURL = it.avatarURL
                item.isGroup = true
                item.mesiboId = it.ejabberdId
                item.mobile = it.mobile
                item.name = it.name

                shareListItems.add( item )
            }

            // The adapter is updated only on the UI thread, once both sources are loaded.
            uiThread {
                adapter.setContacts(shareListItems)
            }



        }

    }

}
