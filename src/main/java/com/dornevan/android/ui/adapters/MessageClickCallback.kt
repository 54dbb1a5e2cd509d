/*
 * Handlers a message row can call. Each takes the row's Messages item, except onClickLink, which
 * takes a String, and onLongClick, which returns a Boolean.
 */
package com.dornevan.android.ui.adapters

import com.dornevan.android.db.model.Messages

/**
 * A callback contract for list items.
 *
 */
interface MessageClickCallback {

    fun onClick(message: Messages)

    fun onClickUnlock(message: Messages)

    fun onClickDocument(message: Messages)

    fun onClickLink(message: String)

    fun onClickDownload(message: Messages)

    fun onCllickReply(message: Messages)

    fun onClickTranslation(message: Messages)

    fun onLongClick(message: Messages): Boolean

    fun onClickRetry(message: Messages)

    fun onClickPlay(message: Messages)

    fun onClickInfo(message: Messages)

}
