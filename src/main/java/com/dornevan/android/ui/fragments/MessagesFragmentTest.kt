/*
 * Inflates the same messages layout and chats menu and implements the dialog click callbacks, but
 * binds no adapter, tracks no selection and handles no menu items.
 */
package com.dornevan.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dornevan.android.R
import com.dornevan.android.db.model.MessageDialogs
import com.dornevan.android.ui.ChatActivity
import com.dornevan.android.ui.adapters.DialogClickCallback
import com.dornevan.android.utils.AlertDialog

import kotlin.jvm.JvmStatic

class MessagesFragmentTest : Fragment(), DialogClickCallback {

    override fun onClickProfile(product: MessageDialogs) {
        // As in the title fallback elsewhere, a null name requires ejabberdId to be set.
        AlertDialog.showExpandableImage(
            activity!!,
            product.avatarURL,
            product.name ?: product.ejabberdId!!
        )
    }

    /**
     * With no selection state here, every tap opens the chat at once.
     */
    override fun onClick(product: MessageDialogs) {
        ChatActivity.start(
            activity?.applicationContext,
            product.ejabberdId,
            product.name,
            product.avatarURL,
            product.isGroup
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): MessagesFragmentTest {
            return MessagesFragmentTest()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_messages, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // No item visibility is set, so the menu items keep their visibility from the menu
        // resource.
        inflater.inflate(R.menu.menu_chats, menu)
    }
}
