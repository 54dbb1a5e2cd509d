package com.dornevan.android.core.upload

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.UploadTask
import java.io.File

/**
 * Uploads a picture to storage and reports its download URL, the counterpart of DownloadFile.
 */
class UploadFile(val context: Context) {

    var callBack: UploadListener? = null

    fun upLoad(filePath: String?) {
        val data = try {
            File(filePath ?: "").readBytes()
        } catch (e: Exception) {
            Log.d("Upload Error", e.toString())
            callBack?.onFail()
            return
        }
        FirebaseFileUpload(context).upload(data, OnSuccessListener<UploadTask.TaskSnapshot> {
            it.storage.downloadUrl
                    .addOnSuccessListener { uri -> callBack?.onSuccess("$uri") }
                    .addOnFailureListener { callBack?.onFail() }
        }, OnProgressListener {
            val progress = (100.0 * it.bytesTransferred) / it.totalByteCount
            callBack?.onProgress(progress.toLong())
        }, OnFailureListener { exception ->
            Log.d("Upload Error", exception.toString())
            callBack?.onFail()
        })
    }

    interface UploadListener {
        fun onSuccess(url: String, extras: Any? = null)
        fun onProgress(progress: Long, extras: Any? = null)
        fun onFail(extras: Any? = null)
    }

    fun setUploadListener(uploadListener: UploadListener) {
        callBack = uploadListener
    }
}
