/*
 * Runs a four-digit PIN keypad screen. Digit buttons append to editText, and a fourth digit or the
 * OK button calls validatePassword, which acts on the current ACTION step. If no PIN is stored,
 * onPostCreate starts the create step. After that comes a confirm step, and a match saves the PIN
 * through PasswordUtil and finishes with RESULT_OK. Otherwise the entry is checked against the
 * stored PIN. With the "isForPasswordChange" extra, a correct PIN moves on to the create step
 * instead of finishing. Back press finishes with RESULT_CANCELED.
 */
package com.dornevan.android.lock

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.dornevan.android.R
import kotlinx.android.synthetic.main.activity_lock.*

class LockActivity : AppCompatActivity(), View.OnClickListener {

    val ACTION_CREATE_PASSWORD = 1
    val ACTION_RESET_PASSWORD = 2
    val ACTION_CONFIRM_PASSWORD = 3
    val ACTION_AUTHENTICATE = 4

    // Current step of the flow. It starts at authenticate and only onPostCreate and
    // validatePassword change it.
    var ACTION = ACTION_AUTHENTICATE

    // Holds the first entry from the create step until the confirm step compares against it.
    var tempPassword: String = ""
    var isActivityForReset: Boolean = false

    companion object {
        const val UNLOCK_REQUEST: Int = 523
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock)
        supportActionBar?.hide()
        // Only the presence of the extra is checked, not its value.
        isActivityForReset = intent.hasExtra("isForPasswordChange")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // An empty stored PIN counts as none, so the screen switches to create mode and shows the
        // disclaimer.
        if (!PasswordUtil.havePassword()) {
            ACTION = ACTION_CREATE_PASSWORD
            showWalletDisclaimer()
            findViewById<TextView>(R.id.textForgotPassword).text = "Create your PIN"
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonDelete -> {
                editText.text?.clear()
            }
            R.id.buttonDeleteBack -> {
                if (editText.text?.isNotEmpty() == true) {
                    // Deletes the range [length - 1, length), which is the last character.
                    editText.text?.delete(editText.length() - 1, editText.text!!.length)
                }
            }
            R.id.buttonOk -> {
                validatePassword()
            }
            else -> {
                // Any other button is a digit key; a full 4-digit PIN is validated right away.
                editText.text?.append((v as Button).text)
                // Auto-submits on the fourth digit, so OK only matters for shorter input, which
                // gets the error message.
                if (editText.text?.length == 4) validatePassword()
            }
        }
        // The hint is only shown while nothing has been entered.
        passwordHint.visibility =
            if ((editText?.text != null) && (editText?.text?.length != 0)) View.GONE else View.VISIBLE
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun validatePassword() {

        // Any length other than 4 leaves the input as it is and only shows the error.
        if (editText.text?.length != 4) {
            Snackbar.make(editText, "Please enter valid PIN", Snackbar.LENGTH_LONG)
                .show()
        } else {
            // Example: entering "1234" stores it and moves to confirm. Entering "1234" again saves
            // and finishes. Entering "1235" shows a mismatch, and the screen stays in confirm.
            if (ACTION == ACTION_CREATE_PASSWORD) {
                tempPassword = editText.text.toString()
                textForgotPassword.text = "Please confirm PIN"
                ACTION = ACTION_CONFIRM_PASSWORD
            } else if (ACTION == ACTION_AUTHENTICATE) {
                if (PasswordUtil.checkPassword(editText.text.toString())) {
                    // In change mode a correct old PIN leads into create and then confirm.
                    if (isActivityForReset) {
                        ACTION = ACTION_CREATE_PASSWORD
                        textForgotPassword.text = "Please enter new PIN"
                    } else {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } else {
                    Snackbar.make(editText, "Invalid PIN", Snackbar.LENGTH_LONG).show()
                }
            } else if (ACTION == ACTION_CONFIRM_PASSWORD) {
                if (tempPassword == editText.text?.toString()) {
                    PasswordUtil.savePassword(editText.text.toString())
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    Snackbar.make(editText, "Passwords Doesn't match", Snackbar.LENGTH_LONG)
                        .show()
                }
            } else if (ACTION == ACTION_RESET_PASSWORD) {

            }

            // Clears the field after every four-digit attempt, so each next step starts empty.
            editText.text?.clear()
        }
    }

    private fun showWalletDisclaimer() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.setTitle("Disclaimer")
        alertDialogBuilder.setMessage("Please create a 4 digit password to see private messages")
        // The listener is empty; the button only dismisses the dialog.
        alertDialogBuilder.setPositiveButton(R.string.ok) { _, _ ->
        }
        alertDialogBuilder.show()
    }
}
