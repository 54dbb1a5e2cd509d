/*
 * Rows are handed to RecyclerView as paged items. getItemViewType turns each item into an index
 * from 0 to 13, and onCreateViewHolder inflates LAYOUTS at that index through data binding, so one
 * holder class serves every layout. onBindViewHolder then fills the binding's variables by numeric
 * id. Lock state is held in allUnlocked and unlockedIds; unlock changes it and rebinds every row,
 * because that state is not part of the diff. getItemPosition searches only the pages already
 * loaded.
 */
package com.dornevan.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornevan.android.R
import com.dornevan.android.databinding.MessageListItemMyBinding
import com.dornevan.android.db.model.Messages
import com.dornevan.android.utils.isTimeDifferenceLessThan5
import com.dornevan.android.utils.setTextWithLinkSupport

/**
 * Paged chat rows, newest first. Each row is one of the message_list_item_* bindings, chosen by
 * sender, type, privacy and advanced type.
 */
class MessageAdapter(val context: Context,
                     private val messageClickCallback: MessageClickCallback)
    : PagedListAdapter<Messages, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Lock state lives only in this adapter's memory and starts locked again when a new adapter is
     * made.
     */
    private var allUnlocked = false
    private val unlockedIds = HashSet<Int>()

    /**
     * 0 unlocks every private message, any other value only the message with that id.
     */
    fun unlock(messageId: Int) {
        if (messageId == 0) allUnlocked = true else unlockedIds.add(messageId)
        // Each row is rebound, because an unlocked row changes its view type from the private
        // layout to its content layout.
        notifyDataSetChanged()
    }

    private fun isUnlocked(message: Messages) = allUnlocked || unlockedIds.contains(message.id)

    /**
     * Position of the loaded message with this uniqueID, or -1.
     */
    fun getItemPosition(uniqueId: String): Int = currentList?.indexOfFirst { it?.uniqueID == uniqueId } ?: -1

    override fun getItemViewType(position: Int): Int {
        // A null item is a page placeholder that is not loaded yet, drawn with the own-text
        // layout.
        val item = getItem(position) ?: return 0
        val kind = when {
            // The lock check comes first, so a locked private image still gets the private layout;
            // advancedType 3 shows as text whatever the type is.
            item.isprivate && !isUnlocked(item) -> 6
            item.advancedType == 3 -> 0
            else -> when (item.type?.toLowerCase()) {
                // The type is lowercased first, so "Image" gives 1; unknown types give 5, the
                // document layout.
                null, "text" -> 0
                "image" -> 1
                "video" -> 2
                "voice", "audio" -> 3
                "location" -> 4
                else -> 5
            }
        }
        // The peer offset of 7 selects the second half of LAYOUTS: a peer's video is 2 + 7 = 9,
        // opponent_video, and a locked own private message is 6, my_private.
        return kind + if (item.isMyMessage) 0 else 7
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is used directly as an index, so it must stay within the 14 entries of LAYOUTS.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            LAYOUTS[viewType],
            parent,
            false
        )
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = (holder as MessageViewHolder).binding
        // The list is newest first, so the time shows under the last message of each 5-minute run.
        val newer = if (position > 0) getItem(position - 1) else null
        binding.setVariable(MESSAGE, item)
        binding.setVariable(CALLBACK, messageClickCallback)
        binding.setVariable(NEED_TO_SHOW_TIME, newer == null || !isTimeDifferenceLessThan5(item?.time, newer.time))
        // A null item binds as locked.
        binding.setVariable(IS_UNLOCKED, item != null && isUnlocked(item))
        // The info control shows only for group messages.
        binding.setVariable(INFO_VISIBILITY, item?.isGroup == true)
        // Pending bindings run now rather than before the next frame, so the linked text set below
        // comes after anything the layout binds to textContent.
        binding.executePendingBindings()
        // No binding fires onClickLink; the links in the sent text get it here.
        if (binding is MessageListItemMyBinding) {
            // Only the own-text layout gets clickable links here; link taps go to onClickLink.
            binding.textContent.setTextWithLinkSupport(item?.message ?: "") { messageClickCallback.onClickLink(it) }
        }
    }

    class MessageViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        // Variable ids of the message_list_item_* bindings (their setVariable).
        private const val CALLBACK = 1
        private const val INFO_VISIBILITY = 5
        private const val IS_UNLOCKED = 7
        private const val MESSAGE = 8
        private const val NEED_TO_SHOW_TIME = 9

        // Own messages first, then the peer's, each as text, image, video, voice, location,
        // document and locked private.
        private val LAYOUTS = intArrayOf(
            R.layout.message_list_item_my, R.layout.message_list_item_my_image,
            R.layout.message_list_item_my_video, R.layout.message_list_item_my_voice,
            R.layout.message_list_item_my_location, R.layout.message_list_item_my_document,
            R.layout.message_list_item_my_private,
            R.layout.message_list_item_opponent, R.layout.message_list_item_opponent_image,
            R.layout.message_list_item_opponent_video, R.layout.message_list_item_opponent_voice,
            R.layout.message_list_item_opponent_location, R.layout.message_list_item_opponet_document,
            R.layout.message_list_item_opponent_private
        )

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Messages>() {
            // Two rows count as the same message when their ids match.
            override fun areItemsTheSame(oldItem: Messages, newItem: Messages): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Messages, newItem: Messages): Boolean {
                // Only these fields trigger a rebind of a changed row; lock state is not among
                // them, which is why unlock calls notifyDataSetChanged.
                return oldItem.messageID == newItem.messageID
                        && oldItem.status == newItem.status
                        && oldItem.progress == newItem.progress
                        && oldItem.isSent == newItem.isSent
                        && oldItem.isDelivered == newItem.isDelivered
                        && oldItem.isRead == newItem.isRead
                        && oldItem.isFailed == newItem.isFailed
                        && oldItem.localFileName == newItem.localFileName
                        && oldItem.message == newItem.message
                        && oldItem.advancedType == newItem.advancedType
                        && oldItem.translatedMessage == newItem.translatedMessage
                        && oldItem.needToShwTranslatedText == newItem.needToShwTranslatedText
            }
        }
    }
}
