/*
 * Loads the dialog for the chat partner on a background thread, then fills the toolbar title and
 * avatar on the UI thread. The title comes from the dialog's name, or from its ejabberdId when the
 * text is still empty. For a group whose user is not a member, a second UI post hides the message
 * input and shows a notice. It also gives the title and avatar empty click listeners.
 */
package com.dornevan.android.ui

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.facebook.drawee.view.SimpleDraweeView
import com.dornevan.android.R
import com.dornevan.android.db.repo.DialogsRepo
import com.dornevan.android.utils.setImageUrl
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Shaped as an Anko async task body; the view changes are posted to the UI thread
 * through receiver.uiThread.
 */
internal class ChatActivityConfigureForGroup(private val activity: ChatActivity) : Function1<AnkoAsyncContext<ChatActivity>, Unit> {
    override fun invoke(receiver: AnkoAsyncContext<ChatActivity>) {
        activity.dialog = DialogsRepo.getInstance().getDialog(activity.userId_2)
        receiver.uiThread {
            if (activity.dialog != null) {
                activity.avatarUrl = activity.dialog?.avatarURL
                activity.findViewById<TextView>(R.id.titleUserName).text = activity.dialog?.name
            }
            if (activity.findViewById<TextView>(R.id.titleUserName).text.toString().isEmpty()) {
                activity.findViewById<TextView>(R.id.titleUserName).text = activity.dialog?.name
                        ?: activity.dialog?.ejabberdId
            }
            setImageUrl(activity.findViewById<SimpleDraweeView>(R.id.titleUserPic), activity.avatarUrl, activity.findViewById<TextView>(R.id.titleUserName).text.toString())
        }
        // Only a dialog whose isGroup is exactly false stops here; a null dialog or a null flag
        // falls through.
        if (activity.dialog != null && activity.dialog!!.isGroup == false)
            return
        if (activity.dialog != null && activity.dialog!!.isMember == false) {
            receiver.uiThread {
                activity.findViewById<CardView>(R.id.rl_input_message).visibility = View.GONE
                activity.findViewById<TextView>(R.id.noMemberText).visibility = View.VISIBLE
                // These empty listeners replace the activity's own, so taps on the title or the
                // picture do nothing.
                activity.findViewById<TextView>(R.id.titleUserName).setOnClickListener {
                }
                activity.findViewById<SimpleDraweeView>(R.id.titleUserPic).setOnClickListener {
                }
            }
        }
    }
}
