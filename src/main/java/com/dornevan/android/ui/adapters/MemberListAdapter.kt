/*
 * Shows paged GroupMembers rows along with one adapter-wide admin flag. Each bind pushes the
 * member, the current MemberClickCallback and that flag into the member_list_item binding. The
 * flag lives outside the items, so DiffUtil never sees it. Toggling the flag therefore goes
 * through setAdminFeaturesEnabled, which rebinds every row.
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
import com.dornevan.android.databinding.MemberListItemBinding
import com.dornevan.android.db.model.GroupMembers

class MemberListAdapter(val context: Context,
                        private var contactClickCallback : MemberClickCallback)
    : PagedListAdapter<GroupMembers, MemberListAdapter.ContactViewHolder>(DIFF_CALLBACK) {

    /**
     * Starts false, so admin controls stay hidden until setAdminFeaturesEnabled(true) is called.
     */
    private var adminFeaturesEnabled = false

    /**
     * Public wrapper over the protected getItem; it returns null for a placeholder and, like
     * getItem, may trigger loading around that position.
     */
    fun getItemAt(position: Int): GroupMembers? {
        return getItem(position)
    }

    fun setMessageCallBack(callBack: MemberClickCallback) {
        this.contactClickCallback = callBack
    }

    fun setAdminFeaturesEnabled(enabled: Boolean) {
        adminFeaturesEnabled = enabled
        // No item changes when the flag flips, so a full rebind is the only way visible rows pick
        // up the new value.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holderPerson: ContactViewHolder, position: Int) {
        val item = getItem(position)
        holderPerson.binding.contact = item
        holderPerson.binding.callback = contactClickCallback
        holderPerson.binding.showAdminFeatures = adminFeaturesEnabled
        holderPerson.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = DataBindingUtil.inflate<MemberListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.member_list_item,
            parent,
            false
        )
        return ContactViewHolder(binding)
    }

    class ContactViewHolder(val binding: MemberListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Single-method callback handed to each row's binding together with its GroupMembers item.
     */
    interface MemberClickCallback {
        fun onClick(member: GroupMembers)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GroupMembers>() {
            override fun areItemsTheSame(oldItem: GroupMembers, newItem: GroupMembers): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: GroupMembers, newItem: GroupMembers): Boolean {
                // isAdmin is compared, so a member who is promoted or demoted under the same id
                // gets rebound.
                return oldItem.isAdmin == newItem.isAdmin
                        && oldItem.contactProfile == newItem.contactProfile
                        && oldItem.contactFirstName == newItem.contactFirstName
                        && oldItem.name == newItem.name
            }
        }
    }
}
