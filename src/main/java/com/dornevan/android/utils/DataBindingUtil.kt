/*
 * Data-binding adapters turn Message objects and plain strings into what chat views show: map,
 * avatar, thumbnail and file-type images, text styles, reply previews and link previews. Most
 * image adapters build a URI or a TextDrawable and hand it to a drawee view, so the chosen branch
 * decides whether a remote image, a local file or a generated letter tile appears. The string and
 * byte extensions at the end find URLs, check YouTube links and hex-encode bytes.
 */
package com.dornevan.android.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.dornevan.android.db.model.Message
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.widgets.LinkView
import com.dornevan.android.widgets.ReplyView
import com.dornevan.android.widgets.TextDrawable
import com.dornevan.android.youtube.YoutubeUtil
import java.io.File
import java.io.IOException

@BindingAdapter("messageLocationImage")
fun setMessageLocationImage(imageView: SimpleDraweeView, message: Message) {

    // Puts a marker at the message's "latitude,longitude" on a 300x300 static map at zoom 15, so
    // each location message gets its own image URL.
    val builtURI = Uri.parse("http://maps.google.com/maps/api/staticmap").buildUpon()
        .appendQueryParameter("markers", message.latitude.toString() + "," + message.longitude)
        .appendQueryParameter("zoom", "15")
        .appendQueryParameter("size", "300x300")
        .appendQueryParameter(
            "key",
            "YOUR_MAPS_API_KEY"
        ) //Replace this with your own key
        .build()
        .toString()

    imageView.setImageURI(builtURI)

}

@BindingAdapter("imageUrl", "name")
fun setImageUrl(imageView: SimpleDraweeView, url: String?, name: String?) {
    println("Image View :$url")

    // An empty URL counts as missing, so the avatar falls back to a rounded tile showing the
    // name's first letter in upper case, for example "alice" gives "A". With a null name the tile
    // text is empty and the colour comes from "".
    if (url != null && url.isNotEmpty())
        imageView.setImageURI(url)
    else
        imageView.setImageDrawable(
            TextDrawable.builder().buildRoundRect(
                name?.firstOrNull()?.toString()?.toUpperCase() ?: "",
                ColorGenerator.MATERIAL.getColor(name ?: ""),
                DimenUtils.dpToPx(15)
            )
        )


}

@BindingAdapter("messageReply")
fun setReplyMessage(replyView: ReplyView, messageId: String?) {

    // The literal string "null" is rejected as well as a real null, so the reply view is only
    // filled for a usable id.
    if (messageId != null && messageId != "null") {

        replyView.setData(messageId)
    }
}

@BindingAdapter("messageImageUrl")
fun setMessageImageUrl(imageView: SimpleDraweeView, message: Message) {

    val builder =
        GenericDraweeHierarchyBuilder.newInstance((ApplicationWrapper.getInstance() as Context).resources)
    // The thumbnail string is turned into the placeholder bitmap, and the hierarchy is set before
    // any URI, so the placeholder shows while the real image loads.
    val up_drawable = BitmapDrawable(
        imageView.context.resources,
        ImageUtils.Bitmaps.toBitMap(message.thumbnail ?: "")
    )
    builder.setPlaceholderImage(up_drawable)
    builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)

    imageView.hierarchy = builder.build()

    // Branch order sets priority: a YouTube link shows its hqdefault frame even when a local file
    // exists, then a local file, then the URL of an "image" message. Any other message gets no URI
    // and keeps the placeholder.
    when {
        YoutubeUtil.isYoutubeUrl(message.url) -> {
            imageView.setImageURI("https://img.youtube.com/vi/${YoutubeUtil.getVideoIdFromYoutubeUrl(message.url)}/hqdefault.jpg")
        }
        message.localFileName != null && message.localFileName!!.isNotEmpty() -> {
            imageView.setImageURI("file:///" + File(message.localFileName).absoluteFile)
        }
        message.type == "image" -> imageView.setImageURI(message.url)
    }
}

@BindingAdapter("setStyleBold")
fun setStyleBold(textView: TextView, isBold: Boolean) {
    textView.setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
}

@BindingAdapter("setStyleItalics")
fun setStyleItalics(textView: TextView, isItalics: Boolean) {
    textView.setTypeface(null, if (isItalics) Typeface.ITALIC else Typeface.NORMAL)
}

@BindingAdapter("setCaps")
fun TextView.setCaps(isBold: Boolean) {

}

@BindingAdapter("documentType")
fun setDocumentType(imageView: SimpleDraweeView, message: Message) {

    lateinit var extension: String

    when {
        // A local file name wins over the URL, for example "report.pdf" gives "pdf".
        message.localFileName != null && message.localFileName!!.isNotEmpty() -> {
            extension = message.localFileName!!.substring(
                message.localFileName!!.lastIndexOf(".") + 1,
                message.localFileName!!.length
            )
        }
        else -> {
            // Extension sits between the last '.' and the query string (or the end) of the URL
            extension = message.url?.let {
                it.substring(
                    it.lastIndexOf(".") + 1,
                    it.lastIndexOf("?").takeIf { q -> q > it.lastIndexOf(".") } ?: it.length
                )
            } ?: ""
        }

    }

    imageView.setImageDrawable(
        TextDrawable.builder().buildRect(
            extension.toUpperCase(),
            ColorGenerator.MATERIAL.getColor(extension)
        )
    )

}

fun TextView.setTextWithLinkSupport(fullText: String, callback: (url: String) -> Unit) {

    val builder = SpannableString(fullText)
    val matcher = Patterns.WEB_URL.matcher(builder)

    while (matcher.find()) {
        val url = StringBuilder().append(builder.subSequence(matcher.start(), matcher.end()))
            .toString()
        // Each span passes its own matched text to the callback, so every link in the text reports
        // its own URL.
        val span = object : URLSpan(fullText) {
            override fun onClick(widget: View) {
                callback.invoke(url)
            }
        }
        builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    text = builder
    // Without LinkMovementMethod the TextView would not send taps to the URLSpans.
    movementMethod = LinkMovementMethod.getInstance()


}

@BindingAdapter("displayLinkPreview")
fun setLinkPreview(linkView: LinkView, message: Message) {
    // The view starts hidden, and for advancedType 2 nothing else runs, so it stays hidden. Any
    // other type starts a preview fetch for this message.
    linkView.visibility = View.GONE
    when ( message.advancedType ) {
        2 -> {
        }
        else -> {
            val linkPreviewUtil = LinkPreviewUtil( linkView, message )
            linkPreviewUtil.fetchPreview()
        }
    }
}

@Throws(IOException::class)
fun ByteArray.toHexString(): String {
    // Each byte becomes two lowercase hex digits, so bytes 0x0a and 0xff give "0aff".
    return joinToString("") {
        String.format("%02x", it)
    }
}

fun String.isValidYoutubeUrl(): Boolean = YoutubeUtil.isYoutubeUrl(this)

/**
 * The extension and this function would both compile to a static isValidYoutubeUrl(String), so the
 * JVM name keeps them apart.
 */
@JvmName("isValidYoutubeUrlOf")
fun isValidYoutubeUrl(url: String): Boolean = YoutubeUtil.isYoutubeUrl(url)

fun String.extractLinks(): Array<String> {

    val links = ArrayList<String>()
    val m = Patterns.WEB_URL.matcher(this)
    // Matches are collected in text order and duplicates are kept. Text without URLs gives an
    // empty array.
    while (m.find()) {
        val url = m.group()
        links.add(url)
    }
    return links.toTypedArray()
}
