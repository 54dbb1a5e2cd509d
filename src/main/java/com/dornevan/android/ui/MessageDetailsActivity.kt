/*
 * Shows the details of one message: the message itself in one list and entries from a second,
 * message-info stream in another. The message id arrives as an intent extra read in onCreate, so
 * the view model and its two LiveData streams are set up later in onPostCreate, once the id is
 * known. Each stream's updates are pushed into the matching list adapter for as long as the
 * activity's lifecycle keeps the observer active.
 */
package com.dornevan.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dornevan.android.R
import com.dornevan.android.db.model.Messages
import com.dornevan.android.ui.adapters.MessageAdapter
import com.dornevan.android.ui.adapters.MessageClickCallback
import com.dornevan.android.ui.adapters.MessageStatusAdapter
import com.dornevan.android.viewmodel.MessageViewModel

class MessageDetailsActivity : AppCompatActivity() {

    /**
     * Stays empty when the extra is missing; Bundle.getString with a default also returns the
     * default when the extra was put as null, which start allows by passing a null messageId.
     */
    private var messageId: String = ""
    private var viewModel: MessageViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_details)
        if (intent.hasExtra("messageId")) {
            messageId = intent!!.extras!!.getString("messageId", "")
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        viewModel = MessageViewModel()
        observeData()
        title = "Message Details"
        supportActionBar?.title = "Message Details"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar up arrow behaves like the back button, and super still runs afterwards.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both adapters must be installed before observing, because the observers cast each list's
     * current adapter back to its concrete type to submit new data.
     */
    private fun observeData() {
        findViewById<RecyclerView>(R.id.messagesList).adapter =
            MessageAdapter(this@MessageDetailsActivity, object : MessageClickCallback {
                override fun onLongClick(message: Messages): Boolean {
                    return true
                }

                override fun onClick(message: Messages) {
                }

                override fun onClickInfo(message: Messages) {
                }

                override fun onCllickReply(message: Messages) {
                }

                override fun onClickRetry(message: Messages) {
                }

                override fun onClickPlay(message: Messages) {
                }

                override fun onClickDownload(message: Messages) {
                }

                override fun onClickTranslation(message: Messages) {
                }

                override fun onClickLink(message: String) {
                }

                override fun onClickUnlock(message: Messages) {
                }

                override fun onClickDocument(message: Messages) {
                }

            })
        findViewById<RecyclerView>(R.id.contactList).adapter = MessageStatusAdapter(this@MessageDetailsActivity)
        // Observers are bound to this activity's lifecycle, so they stop receiving updates once it
        // is destroyed.
        viewModel?.getMessagesLiveData(messageId)?.observe(this, Observer {
            (findViewById<RecyclerView>(R.id.messagesList).adapter as MessageAdapter).submitList(it)
        })
        viewModel?.getMessagesInfoLiveData(messageId)?.observe(this, Observer {
            (findViewById<RecyclerView>(R.id.contactList).adapter as MessageStatusAdapter).submitList(
                it
            )
        })
    }

    companion object {
        /**
         * A null context does nothing; FLAG_ACTIVITY_NEW_TASK lets a caller that is not an
         * activity start this screen.
         */
        fun start(context: Context?, messageId: String?) {
            if (context != null) {
                context.startActivity(Intent(context, MessageDetailsActivity::class.java).apply {
                    putExtra("messageId", messageId)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }
    }
}
