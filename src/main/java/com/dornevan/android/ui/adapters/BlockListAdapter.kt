/*
 * Pages blocked contacts into data-bound rows, giving each row its Contact and one admin flag
 * shared by all rows. DiffUtil matches rows by id and treats a row as unchanged while isBlocked
 * and firstName are equal. Toggling the admin flag rebinds every row.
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
import com.dornevan.android.databinding.BlockedListItemBinding
import com.dornevan.android.db.model.Contact

class BlockListAdapter(val context: Context) :
    PagedListAdapter<Contact, BlockListAdapter.ContactViewHolder>(DIFF_CALLBACK) {

    /**
     * A single flag applies to every row rather than to each item.
     */
    private var adminFeaturesEnabled: Boolean = false


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Contact>() {
            // Contact details may have changed if reloaded from the database,
            // but ID is fixed.
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact) =
                oldItem.id == newItem.id

            // Only these two fields are compared, so a change to any other field leaves the row as
            // drawn.
            override fun areContentsTheSame(oldItem: Contact, newItem: Contact) =
                oldItem.isBlocked == newItem.isBlocked &&
                        oldItem.firstName == newItem.firstName
        }
    }

    /**
     * When paging uses placeholders, this returns null for a position that is not loaded yet.
     */
    fun getItemAt(position: Int): Contact? {
        return getItem(position)
    }

    fun setAdminFeaturesEnabled(enabled: Boolean) {
        this.adminFeaturesEnabled = enabled
        // The flag affects every row, so the whole list is rebound.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holderPerson: ContactViewHolder, position: Int) {

        val item = getItem(position)

        holderPerson.binding.contact = item
        holderPerson.binding.showAdminFeatures = adminFeaturesEnabled
        // The bindings are applied right away, so a recycled row does not briefly show its
        // previous contact.
        holderPerson.binding.executePendingBindings()

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContactViewHolder {

        val binding = DataBindingUtil.inflate<BlockedListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.blocked_list_item, parent, false
        )

        return ContactViewHolder(binding)
    }

    class ContactViewHolder(val binding: BlockedListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
