/*
 * Shows a paged list of Contact rows through data binding. Paging supplies the items,
 * DIFF_CALLBACK decides which rows change, onCreateViewHolder inflates contact_list_item, and
 * onBindViewHolder pushes the item and the current click callback into the binding.
 * setHasStableIds must stay in init so that it runs before the adapter is attached.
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
import com.dornevan.android.databinding.ContactListItemBinding
import com.dornevan.android.db.model.Contact
import com.dornevan.android.utils.PrintUtil

class ContactsListAdapter(val context: Context,
                          private var contactClickCallback : ContactClickCallback)
    : PagedListAdapter<Contact, ContactsListAdapter.ContactViewHolder>(DIFF_CALLBACK) {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // An unloaded placeholder position yields null and maps to id 0; otherwise the contact id
        // is widened to Long.
        return item?.id?.toLong() ?: 0
    }

    /**
     * Affects only rows bound after the call; rows on screen keep the old callback until they are
     * rebound.
     */
    fun setMessageCallBack(callBack: ContactClickCallback) {
        this.contactClickCallback = callBack
    }

    override fun onBindViewHolder(holderPerson: ContactViewHolder, position: Int) {
        val item = getItem(position)
        PrintUtil.println(item?.firstName)
        // binding is nullable, so each assignment is skipped when it is null.
        holderPerson.binding?.contact = item
        holderPerson.binding?.callback = contactClickCallback
        // Applies the bindings now rather than on the next frame, so a recycled row doesn't
        // briefly show the previous contact.
        holderPerson.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = DataBindingUtil.inflate<ContactListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.contact_list_item,
            parent,
            false
        )
        return ContactViewHolder(binding)
    }

    inner class ContactViewHolder(binder: ContactListItemBinding) : RecyclerView.ViewHolder(binder.root) {
        var binding : ContactListItemBinding? = binder
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean = oldItem.id == newItem.id

            // Only avatarURL and firstName are compared, so a change to any other field of a
            // Contact with the same id doesn't rebind its row.
            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                return oldItem.avatarURL == newItem.avatarURL
                        && oldItem.firstName == newItem.firstName
            }
        }
    }

}
