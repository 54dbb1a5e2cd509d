/*
 * Non-cancelable dialog that asks for the password to restore a backup and reports the outcome to
 * the host activity through OnPasswordListener. The listener is bound in onAttach by casting the
 * activity and cleared in onDetach. Continue passes the entered text only when it has at least
 * four characters. Cancel reports onCancel. Both buttons then dismiss the dialog.
 */
package com.dornevan.android.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.dornevan.android.R

class BackupDialog : DialogFragment() {
    /**
     * Null when the host does not implement the listener, or after detach; the buttons then skip
     * the callback but still dismiss.
     */
    private var mCallback: OnPasswordListener? = null
    // Container Activity must implement this interface
    interface OnPasswordListener {
        fun onPassword(s: String)
        fun onCancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and taps outside no longer close the dialog, so only the two buttons can.
        isCancelable = false

        return inflater.inflate(R.layout.dialog_backup_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val msg = requireView().findViewById<TextView>(R.id.textContent)
        msg.text = "Backup found, Please enter the password to restore your backup."
        val add: TextView = requireView().findViewById(R.id.buttonContinue)
        add.setOnClickListener {
            val password = requireView().findViewById<EditText>(R.id.inputPassword)
            // The length check alone already rejects empty input; for example "abc" shows the
            // toast and leaves the dialog open.
            if (password.text.isEmpty() || requireView().findViewById<EditText>(R.id.inputPassword).text.length < 4) {
                Toast.makeText(activity, "Please enter a valid password with minimum length of 4", Toast.LENGTH_LONG).show()
            } else {
                if (null != mCallback) mCallback?.onPassword(requireView().findViewById<EditText>(R.id.inputPassword).text.toString())
                dismiss()
            }
        }
        val cancel: TextView = requireView().findViewById(R.id.buttonCancel)
        cancel.setOnClickListener {
            if (null != mCallback) mCallback?.onCancel()
            dismiss()
        }
    }

    // Override the Fragment.onAttach() method to instantiate the OnPasswordListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Verify that the host activity implements the callback interface
        try { // Instantiate the OnPasswordListener so we can send events to the host
          // A host without the interface throws ClassCastException here, which is logged and
          // leaves mCallback null.
          mCallback = getActivity() as OnPasswordListener
            } catch (e: ClassCastException) {
            // The host activity doesn't implement the interface
            Log.d("MyDialog", "Activity doesn't implement the ISelectedData interface")
          }
    }

    // Unbind Properly.
    override fun onDetach() {
        super.onDetach()
         mCallback = null
    }
}
