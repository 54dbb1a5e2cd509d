/*
 * Wraps FirebaseFileDownload with a per-instance listener: download stores the path, type and
 * caller's extras, then starts the storage download, and once the file lands a background task
 * resolves its download URL and reports it. Progress, success and failure all go to the single
 * DownloadListener set through setDownloadListener, each passing the extras back so the caller can
 * tell which request finished. Every call overwrites these fields, so overlapping downloads on one
 * instance report the last call's extras.
 */
package com.dornevan.android.core.upload

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.OnProgressListener
import com.dornevan.android.utils.PrintUtil
import org.jetbrains.anko.doAsync

class DownloadFile(val context: Context) {

    var filePath: String? = null
    var firebaseFileDownload: FirebaseFileDownload? = null
    var callBack: DownloadListener? = null
    var type: String? = null
    var extras: Any? = null

    val flasg = "FIREBASE"

    init {
        firebaseFileDownload = FirebaseFileDownload(context)
    }


    fun download(filePath: String?, extras: Any? = null, type: String? = "OTHER") {
        this.filePath = filePath
        this.type = type
        this.extras = extras
        downloadWithFireBase()

    }

    private fun downloadWithFireBase() {
        filePath?.let {
            firebaseFileDownload?.download(it, OnSuccessListener<FileDownloadTask.TaskSnapshot> {
                // Resolving the URL is a separate storage task, so it runs off the main thread,
                // and onSuccess and onFail are called from a background thread.
                doAsync{
                    val downloadTask = it.storage.downloadUrl
                    // Waits until the download URL has been resolved
                    while (!downloadTask.isComplete);
                    if (!downloadTask.isSuccessful) {
                        callBack?.onFail(extras)
                        return@doAsync
                    }
                    val url = "${downloadTask.result}"
                    PrintUtil.println(url)
                    callBack?.onSuccess(url, extras)
                }
            }, OnProgressListener {
                // Percent complete: 512 of 2048 bytes gives 25.0, which is passed on as 25.
                val progress = (100.0 * it.bytesTransferred) / it.totalByteCount
                callBack?.onProgress(progress.toLong(), extras)
            }, object : OnFailureListener {
                override fun onFailure(exception: Exception) {
                    Log.d("BV FIREBSE Error", exception.toString())
                    callBack?.onFail(extras)
                }
            },type)
        }
    }

    interface DownloadListener {
        fun onSuccess(url: String, extras: Any? = null)
        fun onProgress(byteDownloaded: Long, extras: Any? = null)
        fun onFail(extras: Any? = null)
    }

    fun setDownloadListener(uploadListener: DownloadListener) {
        callBack = uploadListener
    }
}
