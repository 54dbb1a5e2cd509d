/*
 * Lists blocked contacts and lets the user unblock one by swiping a row and tapping the option
 * that appears. It reuses the create-chat layout and hides its create button. onPostCreate
 * attaches a BlockListAdapter and subscribes it to RosterViewModel's blocked-contact LiveData.
 * Each non-null emission submits the list, shows the error text when the list is empty and
 * rebuilds the swipe listener, and onDestroy removes the observer.
 */
package com.dornevan.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.ui.adapters.BlockListAdapter
import com.dornevan.android.ui.adapters.RecyclerTouchListener
import com.dornevan.android.viewmodel.RosterViewModel
import com.dornevan.android.xmpp.FireDB

class BlockListActivity : BaseActivity(){

    var touchListener: RecyclerTouchListener? = null

    private lateinit var viewModel : RosterViewModel

    companion object {
        /**
         * A null context starts nothing; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such
         * as the application context, start this screen.
         */
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(it, BlockListActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_chat)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setTitle("Blocked Contacts")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<FloatingActionButton>(R.id.fabCreate).visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like back, and the result of super is still returned for every item.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun setSwipeActions() {

        // Removing the previous listener first keeps a single touch listener on the list, since
        // this method runs on every list update.
        touchListener?.let {
            findViewById<RecyclerView>(R.id.contactsList).removeOnItemTouchListener(it)
        }
        touchListener = RecyclerTouchListener(
            this,
            findViewById<RecyclerView>(R.id.contactsList)
        )

        // Plain row taps and independent view clicks do nothing here; only the swipe option acts.
        touchListener
            ?.setClickable(object : RecyclerTouchListener.OnRowClickListener {
                override fun onRowClicked(position: Int) {
                }

                override fun onIndependentViewClicked(
                    independentViewID: Int,
                    position: Int
                ) {
                }
            })
            ?.setSwipeOptionViews(R.id.edit_task)
            ?.setSwipeable(R.id.rowFG, R.id.rowBG,
                object : RecyclerTouchListener.OnSwipeOptionsClickListener {
                    override fun onSwipeOptionClicked(
                        viewID: Int,
                        position: Int
                    ) {
                        // The swipe position is mapped to a contact through the adapter's current
                        // list, and tapping the edit_task option calls unblockUser on FireDB with
                        // that contact's ejabberdId.
                        val rv = findViewById<RecyclerView>(R.id.contactsList)
                        val wrapperAdapter = rv.adapter as BlockListAdapter
                        val contact = wrapperAdapter.getItemAt(
                            position
                        )
                        when (viewID) {
                            R.id.edit_task -> {
                                FireDB.getInstance(this@BlockListActivity).unblockUser(contact?.ejabberdId ?:"")
                            }
                        }
                    }
                })?.setSwipeable(true)

        // touchListener is a mutable property, so Kotlin needs this check and the !! even right
        // after the assignment.
        if (touchListener != null) {
            findViewById<RecyclerView>(R.id.contactsList).addOnItemTouchListener(
                touchListener!!
            )
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // viewModel has to be set here, before subscribeUi uses it; onDestroy reads it too.
        viewModel = RosterViewModel()

        // The adapter is installed on the RecyclerView first and then read back, so the same
        // instance backs both the list and the observer.
        findViewById<RecyclerView>(R.id.contactsList).adapter =  BlockListAdapter(this)

        val adapter = findViewById<RecyclerView>(R.id.contactsList).adapter as BlockListAdapter
        subscribeUi(adapter)
    }

    private fun subscribeUi(adapter: BlockListAdapter) {

        viewModel.getBlockedContactLive().observe(this, Observer { pagedContacts ->
            if(pagedContacts == null) {
                return@Observer
            }

            adapter.submitList(pagedContacts)

            // errorText serves as the empty-state message: it is visible only when the blocked
            // list has no entries.
            findViewById<TextView>(R.id.errorText).visibility = if(pagedContacts.isEmpty()) View.VISIBLE else View.GONE


            // This runs on every non-null emission, and each call replaces the list's touch
            // listener with a newly built one.
            setSwipeActions()
        })
    }

    override fun onDestroy() {
        // Detaches every observer this activity registered on that LiveData.
        viewModel.getBlockedContactLive().removeObservers(this)
        super.onDestroy()
    }
}
