/*
 * Exposes message lists and message details to the UI as paged LiveData, and sends read receipts
 * for incoming messages. Each getter asks MessagesListRepo for a data source factory, builds a
 * LiveData with pages of 50 items, keeps it in a lateinit field and returns it. removeObserver
 * reads only messageListLiveData, so getMessagesFrom must run before it.
 */
package com.dornevan.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.mesibo.api.Mesibo
import com.dornevan.android.db.model.GroupMessageStatus
import com.dornevan.android.db.model.Messages
import com.dornevan.android.db.repo.MessagesListRepo
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.utils.PrintUtil
import org.jetbrains.anko.doAsync
import kotlin.math.abs

class MessageViewModel : AndroidViewModel(ApplicationWrapper.instance as Application) {

    private lateinit var messageListLiveData: LiveData<PagedList<Messages>>
    private lateinit var messageLiveData: LiveData<PagedList<Messages>>
    private lateinit var messageInfoLiveData: LiveData<PagedList<GroupMessageStatus>>

    fun getMessagesFrom(userId : String, search : String) : LiveData<PagedList<Messages>> {
        // The search text gets % on both sides, so "hi" becomes "%hi%" before it reaches the repo.
        val dataSourceFactory = MessagesListRepo.getInstance().loadMesages(userId, "%$search%")
        // The !! throws NullPointerException if the repo returns no factory. Each call builds a
        // new LiveData and replaces the field, and observers of the earlier instance stay on it.
        messageListLiveData = LivePagedListBuilder(dataSourceFactory!!, 50).build()
        return messageListLiveData
    }

    fun getMessagesLiveData(messageId : String) : LiveData<PagedList<Messages>> {
        val dataSourceFactory = MessagesListRepo.getInstance().loadMesage(messageId)
        messageLiveData = LivePagedListBuilder(dataSourceFactory!!, 50).build()

        return messageLiveData
    }

    fun getMessagesInfoLiveData(messageId : String) : LiveData<PagedList<GroupMessageStatus>> {
        val dataSourceFactory = MessagesListRepo.getInstance().loadMesageInfo(messageId)
        messageInfoLiveData = LivePagedListBuilder(dataSourceFactory!!, 50).build()

        return messageInfoLiveData
    }

    /**
     * If getMessagesFrom was never called, the lateinit field is unset and this throws
     * UninitializedPropertyAccessException.
     */
    fun removeObserver(activity: LifecycleOwner) {
        messageListLiveData.removeObservers(activity)

    }

    fun clearUnreadMessageCount(userId : String) {
        MessagesListRepo.getInstance().clearUnreadMessageCount(userId)
    }


    /**
     * Runs on a background thread through doAsync. A null list from the repo sends nothing.
     */
    fun acknowledgeRead(userId : String) {
        doAsync {
            val messageRead =  MessagesListRepo.getInstance().getMessagesToAcknowledge(userId)
            messageRead?.forEach {
                PrintUtil.println("Message Status  to read : ${it.message}")
                // The ID is sent as its absolute value, so a stored -42 goes out as 42.
                val ret = Mesibo.sendReadReceipt(
                        0,
                        it.fromJID,
                        0,
                        abs(it.messageID.toLong())
                )
                // A message is marked acknowledged only when the call returns 0, so any other
                // result leaves it to be fetched again by a later call.
                if (0 == ret) {
                    MessagesListRepo.getInstance().setReadAcknowledged(it.messageID)
                }
            }
        }

    }
}
