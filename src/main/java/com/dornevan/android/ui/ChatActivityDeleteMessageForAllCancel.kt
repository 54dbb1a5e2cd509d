/*
 * Button handler that only dismisses its dialog and ignores a null one.
 */
package com.dornevan.android.ui

import android.content.DialogInterface

internal object ChatActivityDeleteMessageForAllCancel : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di?.dismiss()
    }
}
