/*
 * Shows a link preview for a chat message in a LinkView and caches the fetched metadata as JSON in
 * UserPreference, keyed by the message id. fetchPreview runs on a background thread. A cached
 * entry is shown at once; otherwise the first link in the message text is normalised, validated
 * and passed to RichPreview. RichPreview then reports to this object's onData or onError, which
 * store the result and show it. Every view change goes through view.post or uiThread, because the
 * work starts off the main thread.
 */
package com.dornevan.android.utils

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import com.google.gson.Gson
import com.dornevan.android.core.UserPreference
import com.dornevan.android.db.model.Message
import com.dornevan.android.widgets.LinkView
import io.github.ponnamkarthik.richlinkpreview.MetaData
import io.github.ponnamkarthik.richlinkpreview.ResponseListener
import io.github.ponnamkarthik.richlinkpreview.RichPreview
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class LinkPreviewUtil(var view: LinkView, var message: Message) : ResponseListener {

    fun fetchPreview() {

        doAsync {

            // A cache hit skips the network fetch entirely.
            val metaDataFromPreference = getFromPreference()

            if (metaDataFromPreference != null) {
                showFetchedData(metaDataFromPreference)
            } else {
                val url = getValidURL()

                if (url == null) {
                    // If the message has no usable link, the preview view is hidden.
                    uiThread {
                        view.visibility = View.GONE
                    }
                } else {
                    loadMetaData(url)
                }

            }
        }

    }

    internal fun loadMetaData(url : String) {
        // Passing this object as the listener routes the result back to onData or onError.
        val richPreview = RichPreview(this)
        richPreview.getPreview(url)
    }

    internal fun getValidURL(): String? {

        if (message.message != null && message.message!!.isNotEmpty()) {
            val links = message.message!!.extractLinks()
            if (links != null && links.isNotEmpty()) {
                if(!links[0].toLowerCase().startsWith("http")) {
                    links[0] = "https://" + links[0]
                }
                // If the prefixed string still fails URLUtil.isValidUrl, the method falls through
                // and returns null.
                if (URLUtil.isValidUrl(links[0])) {
                    return links[0]
                }
            }
        }
        return null
    }

    private fun getMetadataAsJSON(metaData: MetaData): String? {
        val gson = Gson()
        return gson.toJson(metaData)
    }

    private fun jsonToMetaData(json: String): MetaData? {
        val gson = Gson()
        return gson.fromJson(json, MetaData::class.java)
    }

    private fun saveToPreference(metaData: MetaData?) {
        // Null metadata is never cached. A null JSON result would store an empty string, which
        // getFromPreference treats as no entry.
        metaData?.let { md ->
            UserPreference.getInstance().savePreference(message.id.toString(), getMetadataAsJSON(md) ?: "")
        }
    }

    internal fun getFromPreference(): MetaData? {
        val json = UserPreference.getInstance().getString(message.id.toString())

        return when {
            // An empty string means nothing has been cached for this message id.
            json.isEmpty() -> {
                null
            }
            else -> {
                jsonToMetaData(json)
            }
        }
    }

    internal fun showFetchedData(metaData: MetaData?) {
        // Null metadata and metadata with every field empty both hide the view.
        if(metaData == null || isMetadataEmpty(metaData))
            view.post {
                view.visibility = View.GONE
            }
        else
        view.post {
            view.visibility = View.VISIBLE
            view.setData(metaData)
            view.setOnClickListener {
                // A scheme is added the same way as in getValidURL, so a stored URL without "http"
                // still opens in a browser.
                val url = if(metaData.url.startsWith("http")) metaData.url else "https://"+metaData.url

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.context.startActivity(intent)
            }
            }
    }

    override fun onData(metaData: MetaData?) {
        // Saving before showing means later fetchPreview calls for the same message hit the cache.
        // onError saves nothing, so a failed fetch is tried again next time.
        saveToPreference(metaData)
        showFetchedData(metaData)
    }
    override fun onError(e: Exception?) {
        showFetchedData(null)
    }

    private fun isMetadataEmpty(metaData: MetaData?): Boolean {
        // Returns true only when all four fields are non-null and empty. A single null field makes
        // it false, and the preview is shown.
        return metaData != null &&
                metaData.title?.isEmpty() == true &&
                metaData.url?.isEmpty() == true &&
                metaData.description?.isEmpty() == true &&
                metaData.sitename?.isEmpty() == true
            }
        }
