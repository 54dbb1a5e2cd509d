/*
 * Dialog button listener that only dismisses the dialog it was clicked in.
 */
package com.dornevan.android.ui

import android.content.DialogInterface

object DeleteMessageConfirmDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
