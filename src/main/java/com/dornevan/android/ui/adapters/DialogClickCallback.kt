package com.dornevan.android.ui.adapters

import com.dornevan.android.db.model.MessageDialogs

/**
 * Arguments are nullable, matching the nullable item bound to each row.
 */
interface DialogClickCallback {

    fun onClick(product: MessageDialogs?)

    fun onClickProfile(product: MessageDialogs?)

}
