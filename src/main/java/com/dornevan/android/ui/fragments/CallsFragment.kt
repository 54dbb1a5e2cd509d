/*
 * Shows call history in a RecyclerView and places calls from its rows. onViewCreated builds a
 * HistoryViewModel and attaches a HistoryAdapter with this fragment as its click callback. It then
 * observes the history list for the view's lifecycle and submits each non-null list to the
 * adapter. Clicking a row's call or video button looks up the Mesibo user profile and starts a
 * voice or video call. Clicking the profile opens its picture in an expandable image dialog.
 */
package com.dornevan.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.mesibo.api.Mesibo
import com.mesibo.calls.MesiboCall
import com.dornevan.android.R
import com.dornevan.android.db.model.CallHistories
import com.dornevan.android.ui.adapters.HistoryAdapter
import com.dornevan.android.ui.adapters.HistoryClickCallback
import com.dornevan.android.utils.AlertDialog
import com.dornevan.android.utils.PrintUtil
import com.dornevan.android.viewmodel.HistoryViewModel

class CallsFragment : Fragment(), HistoryClickCallback {

    override fun onClick(history: CallHistories) {

    }

    override fun onClickCall(history: CallHistories) {

        // Same steps as onClickVideoCall except the last call argument, false here and true there,
        // which selects voice over video.
        val profile = Mesibo.getUserProfile(history.user)
        PrintUtil.println(profile.picturePath)
        MesiboCall.getInstance().call(activity, Mesibo.random(), profile, false)

    }

    override fun onClickVideoCall(history: CallHistories) {

        val profile = Mesibo.getUserProfile(history.user)
        PrintUtil.println(profile.picturePath)
        MesiboCall.getInstance().call(activity, Mesibo.random(), profile, true)
    }

    override fun onClickProfile(history: CallHistories) {
        // activity!! throws if the fragment is detached; the title falls back from contact first
        // name to user to an empty string.
        AlertDialog.showExpandableImage(this.activity!!,history.profilePic, history.contactFirstName?:history.user?:"")
    }

    /**
     * Assigned in onViewCreated, which must happen before subscribeUi reads it.
     */
    private lateinit var viewModel: HistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(com.dornevan.android.R.layout.fragment_messages, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh instance on every view creation, built directly instead of through a
        // ViewModelProvider.
        viewModel = HistoryViewModel()

        val list = requireView().findViewById<RecyclerView>(R.id.messagesList)
        list.adapter = HistoryAdapter(requireContext(), this)
        val adapter = list.adapter as HistoryAdapter?
        subscribeUi(adapter!!)
        (list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The divider follows the layout manager's orientation; the cast assumes the list already
        // has a LinearLayoutManager, and the drawable set below replaces the default divider.
        val dividerItemDecoration = DividerItemDecoration(list.context,
            (list.layoutManager as LinearLayoutManager).orientation)
        list.addItemDecoration(dividerItemDecoration)
        val drawable= ContextCompat.getDrawable(requireContext(), R.drawable.horizontal_divider)
        dividerItemDecoration.setDrawable(drawable!!)
    }


    private fun subscribeUi(adapter: HistoryAdapter) {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view does not stack a second one.
        viewModel.getHistories().observe(
            viewLifecycleOwner
        ) { users ->
            if (users != null) {
                // Null emissions are skipped, so the previously submitted list stays visible.
                adapter.submitList(users)
            }
        }

    }

    companion object {

        @JvmStatic
        fun newInstance(): CallsFragment {
            return CallsFragment()
        }
    }


}
