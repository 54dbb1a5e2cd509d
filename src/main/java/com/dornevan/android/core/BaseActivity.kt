/*
 * Gives every activity that extends it shared helpers for snackbars, error dialogs, one reused
 * progress dialog, text-view access, fragment swaps, keyboard and status-bar control, and logout.
 * The lifecycle overrides set isBackground to true on pause, stop and state save, and to false on
 * start, resume, restore and activity result. The observer registered in onCreate copies each
 * delivered value into DornevanEnv.isAvailable, and floatingDialogue reads the same value to show
 * errors only in the foreground. SetBackground decodes a window background off the main thread and
 * reuses a bitmap cached under one of two keys.
 */
package com.dornevan.android.core

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.dornevan.android.DornevanEnv
import com.dornevan.android.R
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.ui.LoginActivity
import com.dornevan.android.utils.AlertDialog
import com.dornevan.android.utils.ImageUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
    var isProgressShowing: Boolean = false
    /**
     * The first showProgress call creates this dialog, and later calls reuse it, changing only its
     * title and message; onDestroy dismisses it.
     */
    var progressDialogu: ProgressDialog? = null
    private val TAG: String = "SRL"
    /** Observed to publish the online status; true while the activity is in the background. */
    protected var isBackground = MutableLiveData<Boolean>()
    fun setBackground(res: Int) {
        // The window background changes only when the task's onPostExecute runs, which is after
        // this call returns.
        SetBackground().execute(res)
    }

    fun showError(view: View, text: String) {

        // LENGTH_INDEFINITE keeps the message on screen until it is dismissed, for example by the
        // Ok action.
        showSnack(view, text, Snackbar.LENGTH_INDEFINITE, "Ok")

    }
    fun showError(view: View, text: String, clickListener: View.OnClickListener) {

        showSnack(view, text, Snackbar.LENGTH_INDEFINITE, "Ok",clickListener)

    }
    fun showErrorDialogue(msg: String,onClickListener:DialogInterface.OnClickListener?=null) {
        AlertDialog.newInstance(this)
                .withMessage(msg)
                .withPositiveButton(android.R.string.ok,onClickListener)
                .show()
    }

    fun showSnack(view: View, text: String, duaration: Int, actionText: String?) {

        val snackbar = Snackbar
                .make(view, text, duaration)

        // When actionText is null, no action button is added, so the snackbar is left to its
        // duration.
        if (actionText != null)
            snackbar.setAction(actionText, object : View.OnClickListener {

                override fun onClick(v: View) {
                    snackbar.dismiss();

                }
            })
        snackbar.show()

    }
    fun showSnack(view: View, text: String, duaration: Int, actionText: String?, clickListener: View.OnClickListener) {

        val snackbar = Snackbar
                .make(view, text, duaration)

        if (actionText != null)
            snackbar.setAction(actionText, clickListener)
        snackbar.show()
    }

    fun showProgress(title: String?, msg: String?) {
        isProgressShowing = true
        if (progressDialogu == null)
            // A null title becomes an empty string and a null message becomes "Loading..." only
            // when the dialog is created. On reuse, null values go to setTitle and setMessage
            // unchanged.
            progressDialogu = ProgressDialog.show(this, title ?: "", msg ?: "Loading...")
        else {

            progressDialogu?.setTitle(title)
            progressDialogu?.setMessage(msg)
        }
        // ProgressDialog.show already displays a new dialog, so this returns right after creation,
        // and also when a reused dialog is still visible.
        if (progressDialogu?.isShowing?:throw NullPointerException()) {
            return
        }

        // Reached only when a reused dialog is hidden; it is made non-cancelable before it is
        // shown again.
        progressDialogu?.setCancelable(false)
        progressDialogu?.show()


    }

    fun dismissProgress() {
        // The flag is cleared even when no dialog exists or the dialog is already hidden.
        isProgressShowing = false
        if (progressDialogu != null && progressDialogu!!.isShowing) {
            progressDialogu?.dismiss()
        }
    }

    fun getTextViewText(res: Int): String {
        val view = findViewById<TextView>(res)
        // If the id is not found, the text is null and toString gives the string "null", not an
        // empty string.
        return view?.text.toString()
    }

    fun setTextViewText(res: Int, text: String?) {
        val view = findViewById<TextView>(res)

        // A missing view is skipped without any error.
        view?.text = text
    }

    fun setTextViewError(res: Int, error: String?) {
        val view = findViewById<TextView>(res)
        view?.error = error
    }

    fun setTextViewError(view: TextView, error: String?) {
        // The view is found again by its id, so it must be reachable from this activity's views.
        setTextViewError(view.id, error)
    }

    fun logout() {
        UserPreference.instance.logOut()
        // Finishing after starting LoginActivity takes this screen off the stack, so Back does not
        // return to it once the stored user is cleared.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()

    }

    fun getTAG(): String {
        return TAG
    }

    open fun onRefreshUser() {


    }

    open fun placeFragment(fragment: Fragment, resId: Int, addtoBackStak: Boolean) {

        // Asks for the options menu to be rebuilt for the incoming fragment.
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        // Any fragment already in resId is replaced. With addtoBackStak, the step is recorded
        // without a name so that Back undoes the swap.
        transaction.replace(resId, fragment)
        if (addtoBackStak) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    /**
     * Only the spinner's first child gets the error, and only if it is a TextView; a missing
     * spinner or child does nothing.
     */
    fun setSpinnerError(res: Int, error: String?) {
        (findViewById<AppCompatSpinner>(res)?.getChildAt(0) as? TextView)?.error = error

    }
    fun getDate(time:Long?):String{
        if (time==null)
            return ""
        // For example, 0 formats as 01-01-1970 when the default time zone is UTC; a null time
        // gives an empty string.
        return SimpleDateFormat("dd-MM-yyyy",Locale.getDefault()).format(Date(time))
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow acts like Back, and the result from super is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LiveData delivers only while this activity is at least started, so a value set after
        // onStop reaches DornevanEnv only once the activity starts again.
        isBackground.observe(this, Observer { isBackground ->
            println("Firebase Online = $isBackground")
            DornevanEnv.isAvailable = isBackground
        })
    }
    override fun onDestroy() {
        // Dismissed before super so the dialog does not stay attached to a window that is being
        // destroyed.
        progressDialogu?.dismiss()
        super.onDestroy()
        isBackground.removeObservers(this)

    }





    protected fun makeStatusBarTranslucent(){
        // The translucent-status flag is set only on API 19 and 20; from Lollipop on it is cleared
        // below and a transparent colour is used instead.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.KITKAT..Build.VERSION_CODES.KITKAT_WATCH) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23 and up also asks for dark status-bar icons; both layout flags let content
            // draw under the status bar.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }
    /**
     * Sets the bits with OR or clears them with AND of the inverse, leaving other flags alone. For
     * example, flags 0b0101 with bits 0b0100 and on false gives 0b0001.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val winParams = window.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        // Assigning the attributes back is what makes the window apply the changed flags.
        window.attributes = winParams
    }

    protected fun hideKeyBoard(){
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (currentFocus!=null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }

    }

    protected fun showKeyBoard(view: View){
        // Focus is requested first because the soft keyboard attaches to the focused view.
        view.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)

    }
    protected fun log(message: String) {

    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // Saving state counts as going to the background, since the system calls it as the
        // activity leaves the screen.
        isBackground.value = true
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        isBackground.value = false
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        isBackground.value = false
        super.onResume()
    }

    override fun onPause() {

        super.onPause()
        isBackground.value = true
    }

    override fun onStart() {
        super.onStart()
        isBackground.value = false
    }

    override fun onStop() {
        super.onStop()
        isBackground.value = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results arrive before onResume, so the activity is marked as foreground slightly early
        // here.
        isBackground.value = false
    }

    fun floatingDialogue(msg:String){
        // The check compares with false, so a null value, before any lifecycle update, also
        // suppresses the snackbar.
        if (isBackground.value==false)
            // The decor view is the anchor, so no layout-specific view is needed.
            showError(window.decorView, msg)
    }

    inner class SetBackground : AsyncTask<Int, String, BitmapDrawable>() {
        override fun doInBackground(vararg params: Int?): BitmapDrawable {
            // Only the language background image uses the splash key; every other resource id maps
            // to common_bg.
            val key = (if (params[0] == R.drawable.language_background_image)
                "splash"
            else
                "common_bg")
            var bitmap = ApplicationWrapper.getBitmapFromMemCache(key)
            if (bitmap == null) {
                // Decoded with 512 by 512 as the requested size and then cached under the key, so
                // later calls skip decoding.
                bitmap = ImageUtils.decodeSampledBitmapFromResource(resources, params[0], 512, 512)
                ApplicationWrapper.addBitmapToMemoryCache(key, bitmap)
            }
            return BitmapDrawable(resources, bitmap)
        }

        override fun onPostExecute(s: BitmapDrawable?) {
            // A null result leaves the current background in place.
            if (s == null) {
                return
            }

            window.setBackgroundDrawable(s)
            // Requests garbage collection after the window takes the new drawable.
            System.gc()
            super.onPostExecute(s)

        }


    }


}
