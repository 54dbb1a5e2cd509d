/*
 * Shows a read-only paged list of GroupMessageStatus rows and binds each item into
 * message_info_list_item. There is no click callback and no stable id. DIFF_CALLBACK matches rows
 * by id and rebinds one only when its contactFirstName, isRead or isDelivered changes.
 */
package com.dornevan.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornevan.android.R
import com.dornevan.android.databinding.MessageInfoListItemBinding
import com.dornevan.android.db.model.GroupMessageStatus

class MessageStatusAdapter(val context: Context
)
    : PagedListAdapter<GroupMessageStatus, MessageStatusAdapter.ContactViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holderPerson: ContactViewHolder, position: Int) {
        // A placeholder position yields null, which is bound to the row as it is.
        val item = getItem(position)
        holderPerson.binding.contact = item
        // Applies the binding at once so a recycled holder doesn't show the previous row's status
        // for a frame.
        holderPerson.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = DataBindingUtil.inflate<MessageInfoListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.message_info_list_item,
            parent,
            false
        )
        return ContactViewHolder(binding)
    }

    class ContactViewHolder(val binding: MessageInfoListItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GroupMessageStatus>() {
            override fun areItemsTheSame(oldItem: GroupMessageStatus, newItem: GroupMessageStatus): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: GroupMessageStatus, newItem: GroupMessageStatus): Boolean {
                // For example, an entry whose id stays the same but whose isRead turns from false
                // to true fails this check, so DiffUtil rebinds just that row.
                return oldItem.contactFirstName == newItem.contactFirstName
                        && oldItem.isRead == newItem.isRead
                        && oldItem.isDelivered == newItem.isDelivered
            }
        }
    }
}
