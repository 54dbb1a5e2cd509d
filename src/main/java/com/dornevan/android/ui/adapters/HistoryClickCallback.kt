/*
 * Four handlers for a call history row, each given that row's CallHistories item.
 */
package com.dornevan.android.ui.adapters

import com.dornevan.android.db.model.CallHistories

interface HistoryClickCallback {

    fun onClick(history: CallHistories)

    fun onClickCall(history: CallHistories)

    fun onClickVideoCall(history: CallHistories)

    fun onClickProfile(history: CallHistories)

}
