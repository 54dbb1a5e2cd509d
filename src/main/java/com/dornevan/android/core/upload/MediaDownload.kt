/*
 * Downloads a chat message's media from Firebase Storage as a WorkManager job. The file lands
 * first in a temporary file under the app's files directory, then is decrypted or copied into a
 * per-type folder on external storage. startWork loads the message on the disk executor, checks
 * write permission and calls downloadFile. The worker registers itself as the listener for the
 * storage task's progress, success and failure. Every path ends in setResultSuccess or
 * setResultFailed, which delete the temporary file and complete the completer that startWork must
 * have stored in result first.
 */
package com.dornevan.android.core.upload

import android.content.Context
import android.os.Environment
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.OnProgressListener
import com.dornevan.android.DornevanChat
import com.dornevan.android.DornevanChat.FILE_UPLOAD_STATUS
import com.dornevan.android.crypto.DornevanEncrypter
import com.dornevan.android.db.model.Message
import com.dornevan.android.db.repo.MessagesListRepo
import com.dornevan.android.utils.PermissionUtil
import com.dornevan.android.xmpp.MediaType
import com.dornevan.android.utils.AppExecutors
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLDecoder
import java.nio.channels.FileChannel

/**
 * A ListenableWorker is used so the returned future can be completed later from the storage
 * callbacks, not when startWork returns.
 */
class MediaDownload(appContext: Context, workerParams: WorkerParameters) :
    ListenableWorker(appContext, workerParams), OnSuccessListener<FileDownloadTask.TaskSnapshot>,
    OnProgressListener<FileDownloadTask.TaskSnapshot>, OnFailureListener {

    /**
     * A missing id is looked up as an empty string, which leads to the not-found failure path when
     * no message matches.
     */
    internal var messageId = workerParams.inputData.getString(ARG_MESSAGE_ID)
    /**
     * The lateinit completer is assigned in startWork; a result method that ran before that
     * assignment would throw.
     */
    internal lateinit var result: CallbackToFutureAdapter.Completer<Result>
    var appContext: Context = appContext
    /**
     * The temporary download target, set in downloadFile and deleted by both result methods when
     * it still exists.
     */
    private var output: File? = null
    var message: Message? = null

    override fun startWork(): ListenableFuture<Result> {
        // The message lookup is synchronous, so it is moved onto the disk I/O executor instead of
        // running inside the future's setup block.
        return CallbackToFutureAdapter.getFuture { completer ->
            result = completer
            AppExecutors.getInstance().diskIO().execute {
                val query =
                    MessagesListRepo.getInstance().loadMessageSync(messageId ?: "") as Message?
                message = query
                if (query != null) {
                    if (PermissionUtil.haveWritePermission(appContext)) {
                        downloadFile()
                    } else {
                        MessagesListRepo.getInstance()
                            .downloadStatusChanged(query, FILE_UPLOAD_STATUS.ACCESS_DENIED)
                        println("message Download access denied")
                        setResultFailed()
                    }
                } else {
                    // No message was found, so the work fails without a status update because
                    // there is no row to mark.
                    println("message Download access denied")
                    setResultFailed()
                }
            }
        }
    }

    internal fun downloadFile() {
        val url = message!!.url!!
        val firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        // With no signed-in user the method signs in anonymously and calls itself again; after a
        // successful sign-in currentUser is set and the else branch runs.
        if (firebaseAuth.currentUser == null) {
            // Sign in anonymously first, then start the download again
            firebaseAuth.signInAnonymously().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    downloadFile()
                } else {
                    MessagesListRepo.getInstance()
                        .downloadStatusChanged(message!!, FILE_UPLOAD_STATUS.FAILED)
                    setResultFailed()
                }
            }
        } else {
            try {
                val storageReference = FirebaseStorage.getInstance("gs://YOUR_STORAGE_BUCKET")
                val referenceFromUrl = storageReference.getReferenceFromUrl(url)
                val directory = File(appContext.filesDir.absolutePath)
                // Decoding turns encoded path separators into slashes, so the text between the
                // last '/' and the last '?' is the bare file name. For example,
                // ".../o/chat%2Fpic.jpg?alt=media" becomes ".../o/chat/pic.jpg?alt=media", giving
                // "pic.jpg". A URL without '?' makes substring throw, which the catch reports as
                // FAILED.
                var path = URLDecoder.decode(url, "UTF-8")
                val newUrl = URL(path)
                path = newUrl.toString()
                // Temporary download target inside the app's files directory
                output =
                    File(directory, path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("?")))
                println(output!!.absolutePath)
                referenceFromUrl.getFile(output!!)
                    .addOnSuccessListener(this)
                    .addOnProgressListener(this)
                    .addOnFailureListener(this)
            } catch (ex: Exception) {
                MessagesListRepo.getInstance()
                    .downloadStatusChanged(message!!, FILE_UPLOAD_STATUS.FAILED)
                setResultFailed()
            }
        }
    }

    override fun onSuccess(taskSnapshot: FileDownloadTask.TaskSnapshot?) {
        println("Media download Success")
        // The download URL is requested again only to derive the final file name, using the same
        // slicing as downloadFile.
        val task = taskSnapshot?.storage?.downloadUrl?.addOnSuccessListener {
            val finalUrl = it.toString()
            message?.progress = 100
            // The subfolder comes from mediaDirectory, for example a VOICE message goes to
            // "Dornevan/Audio".
            val directory = File(Environment.getExternalStorageDirectory(),"Dornevan/$mediaDirectory")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val url = URL(URLDecoder.decode(finalUrl, "UTF-8"))
            val path = url.toString()
            val file = File(directory, path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("?")))
            try {
                // Encrypted media is decrypted from the temporary file with the message's key;
                // isEncrypted is then cleared because the stored copy is plain.
                if (message != null && message!!.isEncrypted) {
                    DornevanEncrypter().decrypt(output!!.absolutePath, file.absolutePath, message!!.encryptionKey!!)
                } else {
                    copyFileToDornevan(output!!.absolutePath, file.absolutePath)
                }
                message?.localFileName = file.absolutePath
                println(message?.localFileName)
                message?.isEncrypted = false
                MessagesListRepo.getInstance()
                    .downloadStatusChanged(message!!, FILE_UPLOAD_STATUS.COMPLETED)
                // setResultSuccess writes COMPLETED again and also passes the message to
                // DornevanChat.sendMessage.
                setResultSuccess(it.toString())
                println("Media Download $it")
            } catch (ex: Exception) {
                ex.printStackTrace()
                message?.progress = 0
                MessagesListRepo.getInstance()
                    .downloadStatusChanged(message!!, FILE_UPLOAD_STATUS.FAILED)
                setResultFailed()
            }
        }
        // Runs only when the download URL lookup fails; by then the file is already in the
        // temporary location.
        task?.addOnFailureListener {
            MessagesListRepo.getInstance().downloadStatusChanged(message!!, FILE_UPLOAD_STATUS.FAILED)
            setResultFailed()
            println("Media Download Failed 1")
        }
    }

    @Throws(IOException::class)
    private fun copyFileToDornevan(src: String, dst: String) {
        val inFile = File(src)
        val outFile = File(dst)
        println("COPY FILE: ${inFile.absolutePath} TO: ${outFile.absolutePath}")
        if (!outFile.exists()) {
            outFile.createNewFile()
        }
        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        try {
            inChannel = FileInputStream(inFile).channel
            outChannel = FileOutputStream(outFile).channel
            inChannel.transferTo(0, inChannel.size(), outChannel)
        } finally {
            inChannel?.close()
            outChannel?.close()
            if (inFile.exists()) {
                inFile.delete()
            }
        }
    }

    override fun onProgress(taskSnapshot: FileDownloadTask.TaskSnapshot) {
        // For example, 512 of 2048 bytes gives 25.0, stored as 25. A zero total gives NaN, which
        // toInt turns into 0.
        val progress: Double = 100.0 * taskSnapshot.bytesTransferred.toDouble() / taskSnapshot.totalByteCount.toDouble()
        message?.progress = progress.toInt()
        println("Media Download $progress %")
        // Each progress event stores the message again with status DOWNLOADING.
        MessagesListRepo.getInstance().downloadStatusChanged(message!!, FILE_UPLOAD_STATUS.DOWNLOADING)
    }

    override fun onFailure(exception: Exception) {
        println("Media Download $exception")
        message?.progress = 0
        // Only storage download failures increase retryCount; the other failure paths leave it
        // unchanged.
        message?.retryCount = message?.retryCount!!.inc()
        MessagesListRepo.getInstance()
            .downloadStatusChanged(message!!, FILE_UPLOAD_STATUS.FAILED)
        setResultFailed()
        println("Media Download Failed")
    }

    private fun setResultSuccess(url: String) {
        message!!.progress = 100
        MessagesListRepo.getInstance()
            .downloadStatusChanged(message!!, FILE_UPLOAD_STATUS.COMPLETED)
        DornevanChat.getInstance(appContext).sendMessage(message!!.isGroup, message!!)
        // On the decrypt path the temporary file still exists here; on the copy path
        // copyFileToDornevan has already deleted it.
        if (output != null && output!!.exists()) {
            output!!.delete()
        }
        result.set(Result.success())
    }

    internal fun setResultFailed() {
        if (output != null && output!!.exists()) {
            output!!.delete()
        }
        result.set(Result.failure())
    }

    private val mediaDirectory: String
        get() {
            // The message type is upper-cased so "image" matches IMAGE. A null type is looked up
            // as "OTHER", and any name missing from MediaType makes valueOf throw.
            val media = MediaType.valueOf(message?.type?.uppercase() ?: "OTHER")
            return when (media) {
                MediaType.IMAGE -> {
                    "Image"
                }
                MediaType.AUDIO, MediaType.VOICE -> {
                    "Audio"
                }
                MediaType.VIDEO -> {
                    "Video"
                }
                else -> "Files"
            }
        }

    companion object {
        /**
         * The input-data key the enqueuing code must use to pass the message id.
         */
        const val ARG_MESSAGE_ID = "messageId"
    }
}
