/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package com.dornevan.android.ui

import android.content.DialogInterface

internal object ChatActivityShowBlockedMessageDismiss : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface, p1: Int) {
        p0.dismiss()
    }
}
