/*
 * Shows the user's contacts as a paged, searchable list, with menu actions to sync contacts and
 * open the block list, and taps that either start a chat or offer to share an invite.
 * onViewCreated creates the ContactViewModel, attaches the list adapter and divider, subscribes to
 * the sync flag and the paged results, then starts a sync. Each change of the sync flag
 * invalidates the options menu, so onCreateOptionsMenu rebuilds it and shows a spinner while
 * syncing. Search text goes to the view model as a prefix filter, and the results observer is
 * attached again.
 */
package com.dornevan.android.ui.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornevan.android.R
import com.dornevan.android.core.UserPreference
import com.dornevan.android.db.model.Contact
import com.dornevan.android.ui.BlockListActivity
import com.dornevan.android.ui.ChatActivity
import com.dornevan.android.ui.MainActivity
import com.dornevan.android.ui.adapters.ContactClickCallback
import com.dornevan.android.ui.adapters.ContactsListAdapter
import com.dornevan.android.utils.AlertDialog
import com.dornevan.android.utils.PrintUtil
import com.dornevan.android.viewmodel.ContactViewModel

class ContactsFragment : Fragment() {

    private lateinit var viewModel: ContactViewModel


    companion object {
        @JvmStatic
        fun newInstance(): ContactsFragment {
            return ContactsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        this.setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Each rebuild after invalidateOptionsMenu starts from an empty menu, so the contacts
        // items are not added a second time.
        menu.clear()
        inflater.inflate(R.menu.contacts, menu)

        // The menu reads viewModel, which is assigned in onViewCreated. While a sync runs, the
        // sync item's action view becomes a half-size spinner tinted white, which replaces its
        // normal icon.
        if(viewModel.isContactsSyncing.value == true){
            var proBar = ProgressBar(context)
            proBar.indeterminateDrawable.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY)
            proBar.scaleX = 0.5f
            proBar.scaleY = 0.5f
            menu.findItem(R.id.menu_sync_contacts)?.actionView = proBar
        }

        val itemAction = menu.findItem(R.id.search)
        val searchView = itemAction?.actionView as SearchView
        searchView.isIconified = true
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                replaceSubscription(newText.toString())
                return true
            }
        })
        menu.findItem(R.id.search)?.setOnActionExpandListener(object :
            MenuItem.OnActionExpandListener {
                // Clearing the query fires onQueryTextChange with an empty string, so
                // replaceSubscription drops the filter.
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    // Ui changes when search minimized
                    searchView.setQuery("", true)
                    return true
                }

                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return true
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sync consumes the click by returning true. The blocked-contacts item opens the block
        // list, then still passes the item to the superclass, which gives the return value.
        if (item.itemId == R.id.menu_sync_contacts) {
            syncContacts()
            return true
        }else if (item.itemId == R.id.menu_blocked_contacts) {
            BlockListActivity.start(activity)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Needs the host to be MainActivity, which owns the permission check. If access is not
     * granted, a dialog explains why. Agreeing requests READ_CONTACTS with request code 101, and
     * the answer comes back in onRequestPermissionsResult. Disagreeing does nothing.
     */
    private fun syncContacts(){
        if((activity as MainActivity).checkContactsPermission()){
            viewModel.syncContacts()
        }else{
            AlertDialog.newInstance(activity as Context)
                .withTitle("Contacts Permission")
                .withMessage("We need to constantly upload your contacts to our servers and cross check for new users in your contact list to add them as your buddy. However, after cross checking we'll discard these uploaded contact details, and we will not store or share them with any 3rd parties. Please allow us to access our contacts for a better experience.\n")
                .withPositiveButton("I AGREE") { _, _ ->
                    requestPermissions(Array(1){Manifest.permission.READ_CONTACTS}, 101)
                }
                .withNegativeButton("DISAGREE") { _, _ ->
                }.show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The code 101 must match the request in syncContacts. Only index 0 is checked because one
        // permission was requested. An empty result, which can come from an interrupted request,
        // does not start a sync.
        if ((requestCode == 101) && grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            viewModel.syncContacts()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_cntacts, container, false)
    }

    /**
     * The title and message use the name if it is present, else the mobile number. With name null
     * and mobile 555, the title reads "Invite 555". INVITE builds a plain-text share with a
     * subject and a body that contains the current user's name, and opens it through a chooser.
     */
    private fun inviteUser(mobile: String?, name: String?){
        AlertDialog.newInstance(activity!!)
            .withTitle("Invite ${name ?: mobile}")
            .withMessage("Please share your personalised invite to ${name ?: mobile} via any channel you wish")
            .withNegativeButton("CANCEL") { di, _ ->
                di?.dismiss()
            }
            .withPositiveButton("INVITE") { di, _ ->
                di?.dismiss()
                val sub = "MITChat"
                val body = "Chat with me in MITChat\nhttps://chat.example/${UserPreference.getInstance().userName}"
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, sub)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, body)
                startActivity(Intent.createChooser(sharingIntent, "Share via"))
            }.show()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built directly rather than through a ViewModelProvider, so every view creation gets a
        // fresh instance. It must be assigned before subscribeUi and any menu rebuild.
        viewModel = ContactViewModel()

        requireView().findViewById<RecyclerView>(R.id.contactsList).adapter =
            ContactsListAdapter(requireContext(), object : ContactClickCallback {
                override fun onClickInvite(product: Contact) {
                    inviteUser(product.mobile, product.firstName)
                }

                // Only contacts with an account open a chat, using the application context. Other
                // taps are only logged.
                override fun onClick(product: Contact) {
                    PrintUtil.println("You clicked on ${product.firstName}")
                    if (product.hasAccount) {
                        ChatActivity.start(
                            activity?.applicationContext,
                            product.ejabberdId,
                            product.firstName,
                            product.avatarURL,
                            false
                        )
                    }
                }
            })
        // Takes its orientation from the list's existing layout manager, which must be a
        // LinearLayoutManager for this cast.
        val divider = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.contactsList).context,
            (requireView().findViewById<RecyclerView>(R.id.contactsList).layoutManager as LinearLayoutManager).orientation
        )
        requireView().findViewById<RecyclerView>(R.id.contactsList).addItemDecoration(divider)
        // The drawable is set on the same decoration object after it is added, so the custom line
        // is used when the list draws.
        divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.horizontal_divider)!!)
        // Observers are attached before the sync starts, so the first change of the sync flag
        // already updates the menu.
        subscribeUi()

        // sync contacts on start, asking for permission if needed
        syncContacts()
    }

    /**
     * Load the live data and attach the observer.
     */
    private fun subscribeUi() {
        // Any value of the flag triggers a rebuild, and onCreateOptionsMenu decides whether to
        // show the spinner.
        viewModel.isContactsSyncing.observe(viewLifecycleOwner, Observer {
            activity?.invalidateOptionsMenu()
        })
        startListening()
    }

    private fun startListening() {
        // Every non-null paged list replaces the adapter's list through submitList.
        viewModel.liveResults.observe(viewLifecycleOwner, Observer<PagedList<Contact>> {
            if (it != null) {
                (requireView().findViewById<RecyclerView>(R.id.contactsList).adapter as ContactsListAdapter)
                    .submitList(it)
            }
        })
    }

    private fun replaceSubscription(prefixStr: String) {
        // Without a view there is no list to filter; a new view starts unfiltered.
        if (view == null) return
        // The view model swaps its data source for one filtered by this prefix. startListening
        // then observes its results again, tied to the view lifecycle.
        viewModel.replaceSubscription(viewLifecycleOwner, prefixStr)
        startListening()
    }
}
