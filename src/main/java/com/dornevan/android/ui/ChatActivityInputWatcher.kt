/*
 * Shows the send button only while the message input holds text, by toggling its visibility after
 * each edit.
 */
package com.dornevan.android.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import com.dornevan.android.R
import com.dornevan.android.utils.PrintUtil

class ChatActivityInputWatcher(private val activity: ChatActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        PrintUtil.println("Text changed")
        activity.runOnUiThread {
            // A null or empty editable hides the button with GONE, so it takes no layout space. A
            // single character makes it visible.
            activity.findViewById<ImageButton>(R.id.buttonSendMessage).visibility = if (editable == null || editable.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Only afterTextChanged acts; TextWatcher requires these two.
     */
    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
    }
}
