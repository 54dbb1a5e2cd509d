package com.dornevan.android.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Subclasses supply a layout and three hooks that run once the view exists: initialise, then
 * setData, then setListeners.
 */
abstract class BaseDialogFragment : DialogFragment() {

    protected var baseActivity: BaseActivity? = null

    protected var parentView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must be a BaseActivity, or this cast throws.
        baseActivity = activity as BaseActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A layout of 0 means "no layout" and falls back to the default DialogFragment view.
        return if (getLayout() != 0) {
            inflater.inflate(getLayout(), container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored before the hooks run so the view getters below work inside initialise.
        parentView = view

        // setData can rely on views looked up in initialise, and listeners are attached only after
        // data is set.
        initialise()
        setData()
        setListeners()
    }

    /**
     * Gets a View for input based on a given ID
     *
     * `var etSearch: EditText? = getEditText(R.id.etSearch)`
     */
    protected fun getEditText(refId: Int): EditText? {
        // Returns null only before onViewCreated. After that the cast is non-nullable, so the ID
        // must exist and be an EditText or this throws.
        return if (parentView == null)
            null
        else
            parentView?.findViewById(refId) as EditText
    }

    /**
     * Gets a View to use for displaying text based on a given ID
     *
     * `var tvTitle: TextView? = getTextView(R.id.tvTitle)`
     */
    protected fun getTextView(refId: Int): TextView? {
        return if (parentView == null)
            null
        else
            parentView?.findViewById(refId) as TextView
    }

    /**
     * Gets a View to use for displaying a web view based on a given ID
     *
     * `var wvContent: WebView? = getWebView(R.id.wvContent)`
     */
    protected fun getWebView(refId: Int): WebView? = if (parentView == null) null else parentView?.findViewById(refId) as WebView

    /**
     * Gets a View which can be used for initializing/manipulating base views such as Relative Layout
     *
     * `var rlLoader: View? = getView(R.id.rlLoader)`
     */
    protected fun getView(refId: Int): View? = parentView?.findViewById(refId)

    /**
     * Gets a View which can be used for displaying images
     *
     * `var ivImage: ImageView? = getImageView(R.id.ivImage)`
     */
    protected fun getImageView(refId: Int): ImageView? =
            if (parentView == null) null else parentView?.findViewById(refId) as ImageView


    /**
     * Gets a View which can be used for displaying images with a click listener :: ImageButton ::
     *
     * `var ibShow: ImageButton? = getImageButton(R.id.ibShow)`
     */
    protected fun getImageButton(refId: Int): ImageButton? =
            if (parentView == null) null else parentView?.findViewById(refId) as ImageButton

    /**
     * Gets a View which can be used for buttons
     *
     * `var btnShow: Button? = getButton(R.id.btnShow)`
     */
    protected fun getButton(refId: Int): Button? =
            if (parentView == null) null else parentView?.findViewById(refId) as Button

    /**
     * These use a nullable cast, so a missing ID gives null, but a view of another type still
     * throws.
     */
    protected fun getFloatingActionButton(refId: Int): FloatingActionButton? = if (parentView == null) null else getViewFromParent(refId) as FloatingActionButton?

    protected fun getViewFlipper(refId: Int): ViewFlipper? = if (parentView == null) null else getViewFromParent(refId) as ViewFlipper?

    protected fun getViewFromParent(refId: Int): View? = if (parentView == null) null else getView(refId)

    protected fun getChecKBox(refId: Int): CheckBox? = if (parentView == null) null else getViewFromParent(refId) as CheckBox?

    /**
     * Gets a View which can be used for displaying and manipulating recycler views
     *
     * `var rvItems: RecyclerView? = getRecyclerView(R.id.rvItems)`
     */
    protected fun getRecyclerView(refId: Int): RecyclerView? =
            if (parentView == null) null else getView(refId) as RecyclerView?

    /**
     * Gets a trimmed String from an EditText or TextView based on a given ID
     *
     * `var search: String = getTextString(R.id.etSearch)`
     */
    protected fun getTextString(resId: Int): String {
        if (parentView == null)
            return ""
        // Anything that is not a TextView, including a missing ID, gives "". The trim drops spaces
        // and control characters at both ends, e.g. "  abc\n" becomes "abc".
        return if (parentView!!.findViewById<View>(resId) is TextView)
            (parentView!!.findViewById<View>(resId) as TextView).text.toString().trim { it <= ' ' }
        else
            ""
    }

    /**
     * @return the layout that will be inflated into the fragment
     */
    protected abstract fun getLayout(): Int

    /**
     * Initializes view elements, would commonly contain utility methods in here
     */
    protected abstract fun initialise()

    /**
     * Sets data across adapters etc
     */
    protected abstract fun setData()

    /**
     * Defines listeners to be invoked when required
     */
    protected abstract fun setListeners()
}
