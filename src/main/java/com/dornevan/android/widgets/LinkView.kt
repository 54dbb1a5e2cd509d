/*
 * Shows a link preview card with a title, URL, optional description and a thumbnail. init inflates
 * the preview layout into the view itself. setData then fills it from a possibly null MetaData and
 * picks the thumbnail in this order: the image URL, then the favicon, then the bundled ic_www
 * drawable.
 */
package com.dornevan.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.dornevan.android.R
import io.github.ponnamkarthik.richlinkpreview.MetaData

class LinkView : FrameLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * The layout is inflated with attachToRoot set to true, so its children become children of
     * this FrameLayout. That is what lets the findViewById calls in setData find them. All three
     * constructors call this.
     */
    private fun init() {
        val inflateService = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflateService.inflate(R.layout.view_link_preview, this, true)
    }

    /**
     * Views are looked up again on each call, so the card can be refilled. A null metaData sets
     * the title and URL text to null, which TextView shows as empty, and it shows ic_www as the
     * thumbnail.
     */
    fun setData(metaData: MetaData?) {
        val layout = findViewById<FrameLayout>(R.id.thumbnailLayout)
        layout.visibility = View.INVISIBLE
        findViewById<TextView>(R.id.textName).text = metaData?.title
        findViewById<TextView>(R.id.textURL).text = metaData?.url
        // The description is hidden only when it is non-null and empty. A null description, or a
        // null metaData, leaves it visible with empty text.
        if (metaData?.description != null && metaData.description.isEmpty()) {
            findViewById<TextView>(R.id.textDescription).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.textDescription).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textDescription).text = metaData?.description
        }
        // A non-empty imageurl is shown first. If it is empty, the favicon is used, and an empty
        // or missing favicon falls back to ic_www.
        if (metaData?.imageurl != null) {
            if (metaData.imageurl.isEmpty()) {
                // If the favicon is null at this point, control goes to the else branch, which
                // shows ic_www.
                if (metaData.favicon != null) {
                    if (metaData.favicon.isEmpty()) {
                        findViewById<FrameLayout>(R.id.thumbnailLayout).visibility = View.VISIBLE
                        findViewById<SimpleDraweeView>(R.id.thumbnailPreview).setActualImageResource(R.drawable.ic_www)
                    } else {
                        findViewById<FrameLayout>(R.id.thumbnailLayout).visibility = View.VISIBLE
                        findViewById<SimpleDraweeView>(R.id.thumbnailPreview).setImageURI(metaData.favicon)
                    }
                } else {
                    findViewById<FrameLayout>(R.id.thumbnailLayout).visibility = View.VISIBLE
                    findViewById<SimpleDraweeView>(R.id.thumbnailPreview).setActualImageResource(R.drawable.ic_www)
                }
            } else {
                findViewById<FrameLayout>(R.id.thumbnailLayout).visibility = View.VISIBLE
                findViewById<SimpleDraweeView>(R.id.thumbnailPreview).setImageURI(metaData.imageurl)
            }
        } else {
            // This branch covers a null imageurl and a null metaData. isNullOrEmpty treats a null
            // favicon and an empty one the same way, so both lead to ic_www.
            findViewById<FrameLayout>(R.id.thumbnailLayout).visibility = View.VISIBLE
            if (metaData?.favicon.isNullOrEmpty()) {
                findViewById<SimpleDraweeView>(R.id.thumbnailPreview).setActualImageResource(R.drawable.ic_www)
            } else {
                findViewById<SimpleDraweeView>(R.id.thumbnailPreview).setImageURI(metaData?.favicon)
            }
        }
    }


}
