/*
 * Asks the user for a backup password and reports the outcome to the target fragment through
 * onActivityResult. Continue rejects input shorter than 4 characters with a toast and keeps the
 * dialog open. Otherwise it stores the text in UserPreference, sends RESULT_OK and dismisses.
 * Cancel sends RESULT_CANCELED and dismisses. The caller must set a target fragment and request
 * code, or neither result reaches anyone.
 */
package com.dornevan.android.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.dornevan.android.R
import com.dornevan.android.core.UserPreference

class PasswordDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        return inflater.inflate(R.layout.dialog_backup_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.buttonContinue).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Empty input and input shorter than 4 characters are rejected; for example, "abc"
                // (3) fails and "abcd" (4) passes.
                if(requireView().findViewById<EditText>(R.id.inputPassword).text.isEmpty()
                    || requireView().findViewById<EditText>(R.id.inputPassword).text.length < 4){
                    Toast.makeText(activity, "Please enter a valid password with minimum length of 4", Toast.LENGTH_LONG).show()
                }else{
                    // The password is stored before the target is notified, so the target can read
                    // it from UserPreference inside onActivityResult.
                    UserPreference.getInstance().appBackupPassword = requireView().findViewById<EditText>(R.id.inputPassword).text.toString()
                    val targetFragment = targetFragment
                    // No data Intent is sent; the target tells this dialog apart by
                    // targetRequestCode.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
                    dismiss()
                }
            }
        })

        requireView().findViewById<TextView>(R.id.buttonCancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                val targetFragment = targetFragment
                // Cancelling leaves any stored backup password unchanged.
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
                dismiss()
            }
        })
    }
}
