/*
 * Dialog button listener that dismisses the dialog, doing nothing when given null.
 */
package com.dornevan.android.ui

import android.content.DialogInterface

object LongClickOptionsDismissListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

}
