/*
 * Shows a plain list of contacts for choosing, binding each row to its Contact and a click
 * callback. Selection lives in each contact's isSelected field, and getSelectedContacts reads it
 * back. Row ids come from contact ids. setContacts replaces the whole list and redraws every row.
 */
package com.dornevan.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dornevan.android.R
import com.dornevan.android.databinding.ContactChooserListItemBinding
import com.dornevan.android.db.model.Contact
import com.dornevan.android.utils.PrintUtil

class ContactsChooserAdapter(
    val context: Context, private var contactClickCallback: ContactClickCallback
) : RecyclerView.Adapter<ContactsChooserAdapter.ContactViewHolder>() {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact) =
                oldItem.isSelected == newItem.isSelected
            override fun areContentsTheSame(oldItem: Contact, newItem: Contact) =
                oldItem.isSelected == newItem.isSelected
        }
    }

    init {
        // Stable ids come from getItemId, so contact ids must be unique within the list.
        setHasStableIds(true)
    }

    private var items: List<Contact>? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // This is reached only when getItemCount is above zero, which means items is not null.
        return items!![position].id.toLong()
    }

    fun setContacts(contacts: List<Contact>?) {
        items = contacts
        notifyDataSetChanged()
    }

    fun getSelectedContacts(): List<Contact>? {
        // A null or empty list gives null, while a filled list with nothing selected gives an
        // empty list.
        return if (items == null || items?.size == 0) null else items?.filter {
            it.isSelected
        }
    }

    fun setMessageCallBack(callBack: ContactClickCallback) {
        // Rows already bound keep the previous callback until they are bound again.
        contactClickCallback = callBack
    }

    override fun onBindViewHolder(
        holderPerson: ContactViewHolder,
        position: Int
    ) {
        // Item is null only when items is null, and then getItemCount is zero.
        val item = if (items != null) items!![position] else null

        PrintUtil.println(item?.firstName)

        holderPerson.binding.contact = item
        holderPerson.binding.callback = contactClickCallback
        holderPerson.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {

        val binding = DataBindingUtil.inflate<ContactChooserListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.contact_chooser_list_item, parent, false
        )

        return ContactViewHolder(binding)
    }

    class ContactViewHolder(val binding: ContactChooserListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This nested interface declares only onClick and has no invite action.
     */
    interface ContactClickCallback {
        fun onClick(product: Contact)
    }
}
