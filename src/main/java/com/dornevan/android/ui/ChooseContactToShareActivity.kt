/*
 * Lets the user pick contacts that have accounts and opens a chat when exactly one is picked.
 * onPostCreate creates the view model and chooser adapter, binds them through subscribeUi, then
 * wires the floating button. Selection state lives on the Contact objects the adapter holds, so
 * the button reads it back from the adapter.
 */
package com.dornevan.android.ui

import android.os.Bundle
import android.text.Html

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.db.model.Contact
import com.dornevan.android.ui.adapters.ContactsChooserAdapter
import com.dornevan.android.viewmodel.ContactViewModel

import java.util.ArrayList

class ChooseContactToShareActivity : BaseActivity() {

    private lateinit var viewModel: ContactViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_chat)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = "Share"
        supportActionBar?.subtitle = Html.fromHtml("Select user to share")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Created here rather than in onCreate, so it must exist before subscribeUi runs below and
        // before onDestroy reads it.
        viewModel = ContactViewModel()
        val adapter = ContactsChooserAdapter(this, object : ContactsChooserAdapter.ContactClickCallback {
            override fun onClick(product: Contact) {
                // Flips the flag on the Contact itself, then rebinds every row so the change
                // shows.
                product.isSelected = !product.isSelected
                findViewById<RecyclerView>(R.id.contactsList).adapter?.notifyDataSetChanged()
            }
        })
        findViewById<RecyclerView>(R.id.contactsList).adapter = adapter
        subscribeUi(findViewById<RecyclerView>(R.id.contactsList).adapter as ContactsChooserAdapter)

        findViewById<FloatingActionButton>(R.id.fabCreate).setOnClickListener {
            val selectedContacts = (findViewById<RecyclerView>(R.id.contactsList).adapter as ContactsChooserAdapter).getSelectedContacts()
            when {
                // A null and an empty selection both get the same snackbar and leave the screen
                // open.
                selectedContacts == null -> {
                    Snackbar.make(this.findViewById<FloatingActionButton>(R.id.fabCreate), "Please select a contact to share", Snackbar.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                selectedContacts.isEmpty() -> {
                    Snackbar.make(this.findViewById<FloatingActionButton>(R.id.fabCreate), "Please select a contact to share", Snackbar.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                selectedContacts.size == 1 -> {
                    // With one contact selected, opens its chat with its id, first name and
                    // avatar, then closes this screen.
                    ChatActivity.start(this.applicationContext, selectedContacts[0].ejabberdId, selectedContacts[0].firstName, selectedContacts[0].avatarURL, true)
                    finish()
                    return@setOnClickListener
                }
            }

            val participants = ArrayList<String>()
            // Only two or more selections reach here; a null ejabberdId is added as an empty
            // string.
            selectedContacts!!.forEach {
                participants.add(it.ejabberdId ?: "")
            }
        }
    }

    private fun subscribeUi(
            adapter: ContactsChooserAdapter) {
        viewModel.getContactsLiveData().observe(this, Observer {
            // Drops null entries and contacts without an account; a null list stays null.
            adapter.setContacts(it?.filterNotNull()?.filter { contact -> contact.hasAccount })
        })
    }


    override fun onDestroy() {
        viewModel.isContactsSyncing.removeObservers(this)
        super.onDestroy()
    }

}
