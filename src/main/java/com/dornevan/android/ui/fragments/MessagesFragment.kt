/*
 * Shows the user's chat dialogs in a RecyclerView fed by DialogsViewModel, and lets several rows
 * be selected for deletion. onViewCreated builds the adapter and a SelectionTracker keyed by the
 * adapter's Long item ids. onStart hands the tracker to the adapter and starts observing the
 * dialog list, and onStop stops that observing. Each selection change updates isSelectionActive
 * and the title and asks for a new options menu, which then shows either delete or add. Delete
 * asks for confirmation, then passes the selected keys as strings to DialogsRepo and clears the
 * selection.
 */
package com.dornevan.android.ui.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.dornevan.android.R
import com.dornevan.android.db.model.MessageDialogs
import com.dornevan.android.db.repo.DialogsRepo
import com.dornevan.android.ui.ChatActivity
import com.dornevan.android.ui.CreateChatActivity
import com.dornevan.android.ui.MainActivity
import com.dornevan.android.ui.adapters.DialogClickCallback
import com.dornevan.android.ui.adapters.DialogsAdapter
import com.dornevan.android.utils.AlertDialog
import com.dornevan.android.viewmodel.DialogsViewModel

import kotlinx.android.synthetic.main.fragment_messages.view.*

import kotlin.jvm.JvmStatic

class MessagesFragment : Fragment(), DialogClickCallback {

    // Tracker to manage selections
    private var tracker: SelectionTracker<Long>? = null
    /**
     * Mirrors whether the tracker holds at least one item; onCreateOptionsMenu reads it to pick
     * which action is visible.
     */
    private var isSelectionActive = false
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onStart and onStop touch
     * it.
     */
    private lateinit var viewModel: DialogsViewModel

    /**
     * Uses the name as the image title and falls back to ejabberdId when the name is null, so
     * ejabberdId must then be set.
     */
    override fun onClickProfile(product: MessageDialogs) {
        AlertDialog.showExpandableImage(
            activity!!,
            product.avatarURL,
            product.name ?: product.ejabberdId!!
        )
    }

    override fun onClick(product: MessageDialogs) {
        // A tap opens the chat only when a tracker exists and nothing is selected; while items are
        // selected, taps go to the tracker instead.
        if (tracker?.hasSelection() == false) {
            ChatActivity.start(
                activity?.applicationContext,
                product.ejabberdId,
                product.name,
                product.avatarURL,
                product.isGroup
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MessagesFragment {
            return MessagesFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_messages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view model is built each time the view is created, not taken from a provider.
        viewModel = DialogsViewModel()
        requireView().messagesList.adapter = DialogsAdapter(context!!, this)
        (requireView().messagesList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The cast requires the layout to give messagesList a LinearLayoutManager; the divider
        // follows its orientation.
        val mDividerItemDecoration = DividerItemDecoration(
            requireView().messagesList.context,
            (requireView().messagesList.layoutManager as LinearLayoutManager).orientation
        )
        requireView().messagesList.addItemDecoration(mDividerItemDecoration)
        // Swapping the drawable after the decoration is added still works, because the decoration
        // draws on every pass.
        mDividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                context!!,
                R.drawable.horizontal_divider
            )!!
        )

        // The key provider and lookup both depend on adapter.getItemId, so the keys here are those
        // stable ids; createSelectAnything allows any row and any number of rows.
        tracker = SelectionTracker.Builder<Long>(
            "selection-1",
            requireView().messagesList,
            MyItemKeyProvider(requireView().messagesList),
            MyLookup(requireView().messagesList),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(
            SelectionPredicates.createSelectAnything()
        ).build()

        tracker?.addObserver(
            object : SelectionTracker.SelectionObserver<Long>() {
                override fun onSelectionChanged() {
                    // A null size, when there is no tracker or selection, is treated the same as
                    // zero.
                    val nItems = tracker?.selection?.size()
                    // Rebuilds the menu so the delete and add actions follow isSelectionActive.
                    activity?.invalidateOptionsMenu()

                    if (nItems != null && nItems > 0) {
                        isSelectionActive = true
                        // For example, three selected rows give the title "3 items selected"; the
                        // cast assumes the host is MainActivity.
                        activity?.title = "$nItems items selected"
                        (activity as MainActivity).supportActionBar?.setBackgroundDrawable(
                            ColorDrawable(
                                ContextCompat.getColor(activity as Context, R.color.colorPrimary)
                            )
                        )
                    } else {
                        isSelectionActive = false
                        activity?.title = "Dornevan"
                        (activity as MainActivity).supportActionBar?.setBackgroundDrawable(
                            ColorDrawable(
                                ContextCompat.getColor(activity as Context, R.color.colorPrimary)
                            )
                        )
                    }
                }
            }
        )
    }

    private fun subscribeUi(adapter: DialogsAdapter) {
        adapter.setTracker(tracker)
        // Null lists are skipped; submitList diffs the new list against the shown one.
        viewModel.getDialogs().observe(this, Observer { list ->
            list?.let { adapter.submitList(it) }
        })
    }

    override fun onStop() {
        super.onStop()
        // Pairs with subscribeUi in onStart, so each start adds exactly one observer.
        viewModel.getDialogs().removeObservers(this)
    }

    override fun onStart() {
        super.onStart()
        val adapter = requireView().messagesList.adapter as DialogsAdapter
        subscribeUi(adapter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_chats, menu)
        // Delete is shown only while a selection exists, and add only while none does.
        menu.findItem(R.id.action_delete).isVisible = isSelectionActive
        menu.findItem(R.id.action_add).isVisible = !isSelectionActive
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                startActivity(Intent(activity, CreateChatActivity::class.java))
            }
            R.id.action_delete -> {
                // The positive button builds an array sized to the selection count, fills it with
                // placeholders, then overwrites it with the keys.
                AlertDialog.newInstance(activity as Context)
                    .withTitle("Delete Chat")
                    .withMessage("Do you want to delete chat history ?")
                    .withPositiveButton("Delete", DialogInterface.OnClickListener { _, _ ->
                        DialogsRepo.getInstance().deleteDialogs(Array(
                            tracker?.selection?.size() ?: 0) {
                                "it = $it"
                            }.apply {
                                // Keys go in the order the selection yields them; for example, ids
                                // 5 and 9 become "5" and "9".
                                tracker!!.selection.forEachIndexed { index, i ->
                                    this[index] = i.toString()
                                }
                            }
                        )
                        // Clearing fires onSelectionChanged, which resets the title and the menu.
                        tracker?.clearSelection()
                    })
                    .withNegativeButton("Cancel", DialogInterface.OnClickListener { _, _ ->
                        tracker?.clearSelection()
                    })
                    .show()
                // Returning true marks the delete action as handled.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * SCOPE_MAPPED means the tracker may ask for a key or position for any row, not only for rows
     * on screen.
     */
    class MyItemKeyProvider(
        private val recyclerView: RecyclerView
    ) : ItemKeyProvider<Long>(SCOPE_MAPPED) {

        override fun getKey(position: Int): Long? {
            return recyclerView.adapter?.getItemId(position)
        }

        /**
         * findViewHolderForItemId searches only holders that are laid out now, so a key whose row
         * is off screen maps to NO_POSITION.
         */
        override fun getPosition(key: Long): Int {
            val viewHolder = recyclerView.findViewHolderForItemId(key)
            return viewHolder?.layoutPosition ?: RecyclerView.NO_POSITION
        }
    }

    class MyLookup(private val rv: RecyclerView) : ItemDetailsLookup<Long>() {
        /**
         * Returns null when the touch lands on no row, so the tracker ignores it.
         */
        override fun getItemDetails(e: MotionEvent): ItemDetailsLookup.ItemDetails<Long>? {
            val view = rv.findChildViewUnder(e.x, e.y)
            return if (view != null) {
                // The cast requires every child of the list to be a
                // DialogsAdapter.MessageViewHolder.
                return (rv.getChildViewHolder(view) as DialogsAdapter.MessageViewHolder)
                    .getItemDetails()
            } else {
                null
            }
        }
    }
}
