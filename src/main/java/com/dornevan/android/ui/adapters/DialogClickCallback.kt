/*
 * Two handlers that a dialog row calls with its MessageDialogs item.
 */
package com.dornevan.android.ui.adapters

import com.dornevan.android.db.model.MessageDialogs

interface DialogClickCallback {

    fun onClick(product: MessageDialogs)

    fun onClickProfile(product: MessageDialogs)

}
