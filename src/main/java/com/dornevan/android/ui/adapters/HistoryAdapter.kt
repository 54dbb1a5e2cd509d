/*
 * Shows paged CallHistories rows. onCreateViewHolder inflates history_list_item, and
 * onBindViewHolder hands each row its item plus the current HistoryClickCallback. Stable ids are
 * not enabled, so RecyclerView tracks rows by position alone.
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
import com.dornevan.android.databinding.HistoryListItemBinding
import com.dornevan.android.db.model.CallHistories

class HistoryAdapter(
        val context: Context,
        private var mMessageClickCallback : HistoryClickCallback) :
    PagedListAdapter<CallHistories, HistoryAdapter.MessageViewHolder>(DIFF_CALLBACK) {


    /**
     * Takes effect for rows bound after the call; visible rows keep the previous callback until
     * they are rebound.
     */
    fun setMessageCallBack(callBack: HistoryClickCallback) {
        this.mMessageClickCallback = callBack
    }

    override fun onBindViewHolder(holderPerson: MessageViewHolder, position: Int) {
        // getItem returns null for an unloaded placeholder, and the binding then receives a null
        // history.
        val item = getItem(position)
        holderPerson.binding.history = item
        holderPerson.binding.callback = mMessageClickCallback
        holderPerson.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding : HistoryListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.history_list_item, parent, false)

        return MessageViewHolder(binding!!)
    }

    class MessageViewHolder(val binding: HistoryListItemBinding) : RecyclerView.ViewHolder(binding.root)


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CallHistories>() {
            override fun areItemsTheSame(oldItem: CallHistories, newItem: CallHistories): Boolean = oldItem.id == newItem.id

            // A row with the same id is rebound only when profilePic or contactFirstName differs;
            // the id check here repeats areItemsTheSame.
            override fun areContentsTheSame(oldItem: CallHistories, newItem: CallHistories): Boolean {
                return oldItem.id == newItem.id && oldItem.profilePic == newItem.profilePic
                        && oldItem.contactFirstName == newItem.contactFirstName
            }
        }
    }

}
