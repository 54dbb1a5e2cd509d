/*
 * Gives fragments a shared skeleton: onAttach stores the host as BaseActivity, onCreateView
 * inflates the subclass layout into rootView, and onViewCreated marks the view ready and then
 * calls initActions and setData. The helper methods look views up inside rootView, so before
 * inflation they do nothing, return null or throw. Progress dialogs and keyboard hiding are handed
 * to the host activity, and errors appear as indefinite snackbars on rootView.
 */
package com.dornevan.android.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

/**
 * Base implementation of fragment used to reduce repetitive methods in project
 */

abstract class BaseFragment : Fragment() {

    var baseActivity: BaseActivity? = null
    var isViewCreated: Boolean = false


    var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The inflated view is cached, so when the fragment's view is created again the same
        // rootView is returned instead of a fresh layout.
        if (rootView == null) {
            rootView = inflater.inflate(inflateLayout(), container, false)
        }
        return rootView
    }

    abstract fun inflateLayout(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        initActions()
        setData()
    }

    abstract fun initActions()

    abstract fun setData()

    fun getTextViewText(res: Int): String {
        return rootView?.findViewById<TextView>(res)?.text.toString()
    }

    fun setTextViewText(res: Int, text: String?) {
        rootView?.findViewById<TextView>(res)?.setText(text)
    }

    fun setTextViewText(view: TextView, text: String?) {
        setTextViewText(view.id, text)
    }

    fun setTextViewError(res: Int, error: String?) {
        rootView?.findViewById<TextView>(res)?.error = error
    }

    fun setTextViewError(view: TextView, error: String?) {
        setTextViewError(view.id, error)
    }

    /**
     * The spinner's first child is taken as its shown item; the error is set only when that child
     * is a TextView, otherwise nothing happens.
     */
    fun setSpinnerError(res: Int, error: String?) {
        (rootView?.findViewById<AppCompatSpinner>(res)?.getChildAt(0) as? TextView)?.error = error
    }

    fun setSpinnerError(view: AppCompatSpinner, error: String?) {
        setSpinnerError(view.id, error)
    }

    fun getTextView(res: Int): TextView? {
        return rootView?.findViewById(res)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseActivity = context as BaseActivity

    }

    fun showError(text: String) {
        showSnack(rootView, text, Snackbar.LENGTH_INDEFINITE, getString(android.R.string.ok))
    }

    fun showError(text: String, clickListener: View.OnClickListener) {
        showSnack(rootView, text, Snackbar.LENGTH_INDEFINITE, getString(android.R.string.ok), clickListener)
    }

    /**
     * A null view throws NullPointerException, so calling this before rootView exists fails; a
     * non-null actionText adds a button that only dismisses the snackbar.
     */
    fun showSnack(view: View?, text: String, duaration: Int, actionText: String?) {
        if (view == null)
            throw NullPointerException()
        val snackbar = Snackbar.make(view, text, duaration)

        if (actionText != null)
            snackbar.setAction(actionText) { snackbar.dismiss() }

        snackbar.show()
    }

    fun showSnack(view: View?, text: String, duaration: Int, actionText: String?, clickListener: View.OnClickListener) {
        if (view == null)
            throw NullPointerException()
        val snackbar = Snackbar.make(view, text, duaration)

        if (actionText != null)
            snackbar.setAction(actionText, clickListener)

        snackbar.show()
    }

    /**
     * Unlike findViewById, the result is forced non-null, so a missing rootView or an ID not in
     * the layout throws.
     */
    fun getView(resId: Int): View {
        return rootView?.findViewById<View>(resId)!!
    }

    /**
     * Before onViewCreated the request is dropped, since setData would find no views.
     */
    fun setDataRequest() {
        if (isViewCreated) {
            setData()
        }
    }

    fun findViewById(resId: Int): View? {
        return rootView?.findViewById(resId)
    }


    /**
     * Hides the soft keyboard from whichever view holds focus in the host activity; with no
     * focused view nothing happens.
     */
    fun hideKeyboard() {
        val view: View? = baseActivity?.currentFocus

        if (view != null) {
            val imm: InputMethodManager = baseActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item triggers the host's back handling, and the call still returns the
        // superclass result rather than reporting it consumed here.
        if (item.itemId == android.R.id.home)
            baseActivity?.onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    fun dismissProgress() {
        baseActivity?.dismissProgress()
    }

    fun showProgress(title: String?, msg: String?) {
        baseActivity?.showProgress(title, msg)
    }
}
