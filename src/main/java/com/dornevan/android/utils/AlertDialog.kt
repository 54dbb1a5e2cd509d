/*
 * Wraps one appcompat AlertDialog, created in the constructor with the app's dialog style, behind
 * a fluent builder whose setters change that dialog and return the wrapper for chaining. The Int
 * overloads for message and buttons turn the resource id into text through the stored context,
 * then pass it to the String overloads. Callers set everything up first and then call show.
 * closeDialog dismisses the dialog only while it is showing. The companion supplies factory
 * methods and a helper that opens an image in a separate screen.
 */
package com.dornevan.android.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent

import androidx.core.app.ActivityCompat

import com.dornevan.android.R
import com.dornevan.android.ui.ViewImageActivity

class AlertDialog private constructor(internal var context: Context) {
    private val alertDialog: androidx.appcompat.app.AlertDialog

    init {
        // Created with no title, message or buttons; each with-call fills in this same instance.
        alertDialog = androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialog)
            .create()
    }

    fun setCancelable(canCancel: Boolean): AlertDialog {
        alertDialog.setCancelable(canCancel)
        return this
    }

    fun withTitle(title: String): AlertDialog {
        alertDialog.setTitle(title)
        return this
    }

    /**
     * Unlike the other Int overloads, this passes the id straight to the dialog, which resolves
     * the text itself.
     */
    fun withTitle(titleResId: Int): AlertDialog {
        alertDialog.setTitle(titleResId)
        return this
    }

    fun withMessage(messageResId: Int): AlertDialog {
        val string = context.getString(messageResId)
        return withMessage(string)
    }

    fun withMessage(message: String): AlertDialog {
        alertDialog.setMessage(message)
        return this
    }

    fun withPositiveButton(text: String, onClick: DialogInterface.OnClickListener?): AlertDialog {
        // Calling this again replaces the text and listener in the positive slot, so only the last
        // call counts.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, text, onClick)
        return this
    }

    fun withPositiveButton(
        textResId: Int,
        onClick: DialogInterface.OnClickListener?
    ): AlertDialog {
        val string = context.getString(textResId)
        return withPositiveButton(string, onClick)
    }

    fun withNegativeButton(text: String, onClick: DialogInterface.OnClickListener?): AlertDialog {
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, onClick)
        return this
    }

    fun withNegativeButton(
        textResId: Int,
        onClick: DialogInterface.OnClickListener?
    ): AlertDialog {
        val string = context.getString(textResId)
        return withNegativeButton(string, onClick)
    }

    fun withNeutralButton(textResId: Int, onClick: DialogInterface.OnClickListener?): AlertDialog {
        val string = context.getString(textResId)
        return withNeutralButton(string, onClick)
    }

    fun withNeutralButton(text: String, onClick: DialogInterface.OnClickListener?): AlertDialog {
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, text, onClick)
        return this
    }

    fun show(): AlertDialog {
        alertDialog.show()
        return this
    }

    fun closeDialog() {
        // Because of this check, calling it twice, or before show, does nothing.
        if (this.alertDialog.isShowing) {
            this.alertDialog.dismiss()
        }
    }

    companion object {

        fun newInstance(context: Context): AlertDialog {
            return AlertDialog(context)
        }

        fun newInstance(context: Context, message: Int): AlertDialog {
            return AlertDialog(context).withMessage(context.getString(message))
        }

        fun newInstance(context: Context, message: String): AlertDialog {
            return AlertDialog(context).withMessage(message)
        }

        fun showExpandableImage(context: Context, imageUri: String?, title: String) {
            try {
                val intent = Intent(context, ViewImageActivity::class.java)
                // The image screen reads its values under these two keys; a null URI is passed on
                // unchanged.
                intent.putExtra("image", imageUri)
                intent.putExtra("title", title)
                // Any exception from building or starting the intent is printed and swallowed, so
                // a failed launch gives the caller no signal.
                ActivityCompat.startActivity(context, intent, null)
            }catch (ignore:Exception){ignore.printStackTrace()}

        }
    }
}
