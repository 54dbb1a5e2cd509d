/*
 * Shows a compact preview of the message being replied to: the sender name, a one-line summary
 * with an icon glyph, and a thumbnail for media or location messages. Callers either pass a
 * message directly or pass an id. With an id, the message is loaded on a background thread and
 * handed back to the same rendering path on the UI thread. A generation counter lets only the
 * latest id lookup render. The close button forwards taps to an optional listener that callers
 * register separately.
 */
package com.dornevan.android.widgets

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.dornevan.android.R
import com.dornevan.android.db.model.Messages
import com.dornevan.android.db.repo.MessagesListRepo
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.utils.ImageUtils
import com.dornevan.android.xmpp.MediaType

import info.androidhive.fontawesome.FontTextView

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.Locale

class ReplyView : FrameLayout {

    /**
     * Null until setInteractionListener is called; until then, taps on the close button do
     * nothing.
     */
    private var interactionListener: OnReplyInteractionListener? = null

    // Counts id lookups so that only the most recent one updates the views.
    private var lookupGeneration = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun showCloseButton(show: Boolean) {
        findViewById<ImageView>(R.id.buttonClose).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Inflates view_reply attached to this layout, so every findViewById call below relies on the
     * constructors having run this first.
     */
    private fun init() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_reply, this, true)
    }

    fun setData(messageId: String?) {
        findViewById<FrameLayout>(R.id.thumbnailLayout).visibility = View.INVISIBLE
        // Example: ids A then B give generations 1 and 2; if A's lookup finishes last, its 1 no
        // longer matches 2 and its result is dropped.
        val generation = ++lookupGeneration
        doAsync {
            // A null id is looked up under the literal key "unknown".
            val message = MessagesListRepo.getInstance().loadMessageByUniqueIDSync(messageId ?: "unknown")
            uiThread {
                if (generation != lookupGeneration) return@uiThread
                if (message == null) {
                    findViewById<TextView>(R.id.textSenderName).text = "Unknown"
                    findViewById<FontTextView>(R.id.textMessageContent).text = "Deleted Message"
                } else {
                    setData(message)
                }
            }
        }
    }

    fun setData(message: Messages?) {
        // Hidden first so that a text or document message never keeps the thumbnail of a
        // previously shown message.
        findViewById<FrameLayout>(R.id.thumbnailLayout).visibility = View.INVISIBLE
        if (message != null && message.isMyMessage) {
            findViewById<TextView>(R.id.textSenderName).text = "You"
        } else findViewById<TextView>(R.id.textSenderName).text = message?.contactFirstName

        findViewById<FontTextView>(R.id.textMessageContent).text = message?.message
        // A null message or null type falls back to TEXT; a type string with no matching MediaType
        // constant makes valueOf throw IllegalArgumentException.
        when (MediaType.valueOf((message?.type ?: "TEXT").toUpperCase(Locale.ROOT))) {
            MediaType.TEXT -> findViewById<FontTextView>(R.id.textMessageContent).text = message?.message
            MediaType.IMAGE -> {
                findViewById<FontTextView>(R.id.textMessageContent).text = String.format(
                        "%s Image", context.getString(R.string.fa_camera_solid))
                showThumbnail(message?.thumbnail)
            }
            MediaType.VIDEO -> {
                findViewById<FontTextView>(R.id.textMessageContent).text = String.format(
                        "%s Video", context.getString(R.string.fa_video_solid))
                showThumbnail(message?.thumbnail)
            }
            MediaType.VOICE -> {
                findViewById<FontTextView>(R.id.textMessageContent).text = String.format(
                        "%s Audio", context.getString(R.string.fa_microphone_solid))
                showThumbnail(message?.thumbnail)
            }
            MediaType.AUDIO -> {
                findViewById<FontTextView>(R.id.textMessageContent).text = String.format(
                        "%s Audio", context.getString(R.string.fa_microphone_solid))
                showThumbnail(message?.thumbnail)
            }
            MediaType.LOCATION -> {
                findViewById<FontTextView>(R.id.textMessageContent).text = String.format(
                        "%s Location", context.getString(R.string.fa_map_marked_solid))
                showLocation(message?.latitude, message?.longitude)
            }
            MediaType.OTHER -> {
                findViewById<FontTextView>(R.id.textMessageContent).text = String.format(
                        "%s Document", context.getString(R.string.fa_file_alt_solid))
            }
        }

        // Reassigned on every render; the listener field is read at tap time, so a listener
        // registered after rendering still receives the tap.
        findViewById<ImageView>(R.id.buttonClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                interactionListener?.onCancel()
            }
        })
    }

    private fun showLocation(latitude: Double?, longitude: Double?) {
        findViewById<FrameLayout>(R.id.thumbnailLayout).visibility = View.VISIBLE
        findViewById<SimpleDraweeView>(R.id.thumbnailPreview).visibility = View.VISIBLE
        // Builds a static map URL marked at the coordinates; for 12.5 and -3.25 the markers value
        // is "12.5,-3.25" before encoding, and a null coordinate appears as "null".
        val url = Uri.parse("http://maps.google.com/maps/api/staticmap")
                .buildUpon()
                .appendQueryParameter("markers", latitude.toString() + "," + longitude.toString())
                .appendQueryParameter("zoom", "15")
                .appendQueryParameter("size", "300x300")
                .appendQueryParameter("key", "YOUR_GOOGLE_MAPS_API_KEY")
                .build()
        findViewById<SimpleDraweeView>(R.id.thumbnailPreview).setImageURI(url.toString())
    }

    private fun showThumbnail(imageData: String?) {
        findViewById<FrameLayout>(R.id.thumbnailLayout).visibility = View.VISIBLE
        findViewById<SimpleDraweeView>(R.id.thumbnailPreview).visibility = View.VISIBLE
        // A fresh hierarchy is built on each call from the application's resources, and the stored
        // thumbnail string is turned into its placeholder bitmap rather than loaded from a URI.
        val hierarchy = GenericDraweeHierarchyBuilder.newInstance((ApplicationWrapper.getInstance() as Context).resources)

        hierarchy.setPlaceholderImage(BitmapDrawable(context.resources, ImageUtils.Bitmaps.toBitMap
                (imageData ?: "")))
        hierarchy.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)


        findViewById<SimpleDraweeView>(R.id.thumbnailPreview).hierarchy = hierarchy.build()
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setInteractionListener(listener: OnReplyInteractionListener) {
        this.interactionListener = listener
    }

    /**
     * Callback fired when the close button is tapped.
     */
    interface OnReplyInteractionListener {
        fun onCancel()
    }
}
