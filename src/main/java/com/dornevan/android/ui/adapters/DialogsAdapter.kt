/*
 * Shows paged MessageDialogs rows and marks the rows held by an optional SelectionTracker. Each
 * row takes its stable id from the dialog's id. MessageViewHolder.getItemDetails offers that id as
 * the tracker's Long selection key. setTracker must be given the tracker for this adapter before
 * selection shows in the rows. DIFF_CALLBACK rebinds a row only when one of its compared fields
 * changes.
 */
package com.dornevan.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornevan.android.R
import com.dornevan.android.databinding.ChatListItemBinding
import com.dornevan.android.db.model.MessageDialogs

class DialogsAdapter(
        val context: Context,
        private var mMessageClickCallback : DialogClickCallback) :
    PagedListAdapter<MessageDialogs, DialogsAdapter.MessageViewHolder>(DIFF_CALLBACK) {

    /**
     * Null until setTracker is called; while it is null, every row binds as unselected.
     */
    private var tracker: SelectionTracker<Long>? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // A placeholder maps to id 0, so every unloaded row shares selection key 0.
        return item?.id?.toLong() ?: 0
    }

    fun setMessageCallBack(callBack: DialogClickCallback) {
        this.mMessageClickCallback = callBack
    }

    override fun onBindViewHolder(holderPerson: MessageViewHolder, position: Int) {
        val item = getItem(position)
        holderPerson.binding.dialog = item
        // Selection is looked up by the holder's itemId, the stable id RecyclerView assigns to the
        // holder before this bind.
        if (tracker != null && tracker!!.isSelected(holderPerson.itemId)) {
            holderPerson.binding.isSelected = true
        } else {
            // The callback is assigned only in this branch, so a selected row keeps whatever
            // callback its binding held before.
            holderPerson.binding.callback = mMessageClickCallback
            holderPerson.binding.isSelected = false
        }
        holderPerson.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding : ChatListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.chat_list_item, parent, false)

        return MessageViewHolder(binding!!)
    }

    class MessageViewHolder(val binding: ChatListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Pairs the row's current adapter position with its stable id, which serves as the Long
         * selection key.
         */
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> {
            return object : ItemDetailsLookup.ItemDetails<Long>() {
                override fun getPosition(): Int {
                    return adapterPosition
                }

                override fun getSelectionKey(): Long? {
                    return itemId
                }
            }
        }

    }

    fun setTracker(tracker: SelectionTracker<Long>?) {
        this.tracker = tracker
     }



    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MessageDialogs>() {
            override fun areItemsTheSame(oldItem: MessageDialogs, newItem: MessageDialogs): Boolean = oldItem.id == newItem.id

            // Selection state isn't compared here, so a row picks up a change in selection only
            // when it is rebound.
            override fun areContentsTheSame(oldItem: MessageDialogs, newItem: MessageDialogs): Boolean {
                return oldItem.lastMessageTime == newItem.lastMessageTime
                        && oldItem.unreadMessageCount == newItem.unreadMessageCount
                        && oldItem.subject == newItem.subject
                        && oldItem.name == newItem.name
                        && oldItem.avatarURL == newItem.avatarURL
            }
        }
    }

}
