/*
 * Record-view click handler whose onClick does nothing, so taps are ignored.
 */
package com.dornevan.android.ui

import android.view.View
import com.devlomi.record_view.OnRecordClickListener

internal object ChatActivityRecordClickListener : OnRecordClickListener {
    override fun onClick(view: View?) {
    }
}
