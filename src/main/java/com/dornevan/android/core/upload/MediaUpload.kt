/*
 * Runs as a WorkManager worker that encrypts a chat message's local file, uploads it to Firebase
 * Storage, saves the download URL on the message and sends it. startWork stores the future's
 * completer, loads the message on the disk executor, checks write permission and then calls
 * uploadFile. uploadFile signs in anonymously when there is no user and re-enters itself, then
 * encrypts into a temp file and puts it, with this worker as the success, progress and failure
 * listener. The message, the temp file and the completer are shared across these callbacks, and
 * outcomes go through setResultSuccess or setResultFailed, which both delete the temp file and
 * complete the future.
 */
package com.dornevan.android.core.upload

import android.content.Context
import android.net.Uri
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.UploadTask
import com.dornevan.android.DornevanChat
import com.dornevan.android.crypto.DornevanEncrypter
import com.dornevan.android.db.model.Message
import com.dornevan.android.db.repo.MessagesListRepo
import com.dornevan.android.utils.PermissionUtil
import com.dornevan.android.utils.PrintUtil
import com.dornevan.android.utils.isValidYoutubeUrl
import com.dornevan.android.xmpp.MediaType
import com.dornevan.android.utils.AppExecutors
import java.io.File
import java.security.SecureRandom
import java.util.UUID
import java.util.Locale

class MediaUpload(var appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) ,
    OnSuccessListener<UploadTask.TaskSnapshot>,
    OnProgressListener<UploadTask.TaskSnapshot>,
    OnFailureListener {


    /**
     * Null until startWork loads it on the disk executor, and the callbacks below dereference it
     * with !! on that assumption.
     */
    private var message : Message? = null

    var messageId:String?=workerParams.inputData.getString(ARG_MESSAGE_ID)

    /**
     * Encrypted temp copy of the file, and a non-null value is what marks the message as encrypted
     * in setResultSuccess.
     */
    private var output : File?=null

    /**
     * Assigned inside the getFuture resolver, so any result setter called before startWork would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var result : CallbackToFutureAdapter.Completer<ListenableWorker.Result>

    /**
     * Holds 62 symbols, the pool for the 16-character key.
     */
    private val alphabet = ('a'..'z') + ('A'..'Z') + ('0'..'9')


    override fun onFailure(exception: Exception) {
        PrintUtil.println("Media Upload $exception")
        message?.progress = 0
        // A null retryCount counts as 0, so the first failure stores 1.
        message?.retryCount=(message?.retryCount ?:0)+1

        MessagesListRepo.getInstance().uploadStatusChanged(message!!, DornevanChat.FILE_UPLOAD_STATUS.FAILED)

        setResultFailed()

        PrintUtil.println("Media Upload Failed")
    }

    override fun onProgress(taskSnapshot: UploadTask.TaskSnapshot) {
        // Done in doubles before truncating, so 250 of 1000 bytes gives 25.0 and progress 25, and
        // a total of 0 yields NaN, which toInt turns into 0.
        val progress = (100.0 * taskSnapshot.bytesTransferred) / taskSnapshot.totalByteCount
        message?.progress = progress.toInt()

        PrintUtil.println("Media Upload $progress %")

        MessagesListRepo.getInstance().uploadStatusChanged(message!!, DornevanChat.FILE_UPLOAD_STATUS.UPLOADING)
    }

    override fun onSuccess(taskSnapshot: UploadTask.TaskSnapshot?) {
        // Upload succeeded

        PrintUtil.println("Media Upload Success")

        // The upload snapshot has no URL of its own, so a second request fetches it and only then
        // completes the work.
        taskSnapshot?.storage?.downloadUrl?.addOnSuccessListener{uri->
            setResultSuccess(uri.toString())

            PrintUtil.println("Media Upload $uri")
        }?.addOnFailureListener{
            MessagesListRepo.getInstance().uploadStatusChanged(message!!, DornevanChat.FILE_UPLOAD_STATUS.FAILED)

            setResultFailed()

            PrintUtil.println("Media Upload Failed 1")
        }
    }

    override fun startWork(): ListenableFuture<Result> {



        // The resolver runs before getFuture returns, so result is set before the returned future
        // can be observed.
        var future = CallbackToFutureAdapter.getFuture(CallbackToFutureAdapter.Resolver { completer ->
            result=completer

            AppExecutors.getInstance().diskIO().execute {
                // A missing id is looked up as an empty string, which leads into the null-message
                // failure branch when nothing matches.
                message= MessagesListRepo.getInstance().loadMessageSync(messageId?:"")

                if (message == null) {
                    PrintUtil.println("message Upload access denied")

                    setResultFailed()

                    return@execute
                }

                if(PermissionUtil.haveWritePermission(appContext)) {
                    uploadFile()
                }
                else {
                    MessagesListRepo.getInstance().uploadStatusChanged(message!!, DornevanChat.FILE_UPLOAD_STATUS.ACCESS_DENIED)
                    PrintUtil.println("message Upload access denied")

                    setResultFailed()
                }

            }

        })

        return future
    }

    fun uploadFile(){

        // A YouTube link is sent as its own URL without upload or encryption, so output stays null
        // and isEncrypted becomes false.
        if (message?.localFileName?.let { isValidYoutubeUrl(it) } == true) {

            setResultSuccess(message!!.localFileName!!)

        } else {

            val fileUri = message!!.localFileName!!

            val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())

            if (auth.currentUser == null) {
                // On success currentUser is set, so the recursive call takes the upload branch
                // instead of signing in again.
                auth.signInAnonymously().addOnCompleteListener { task ->

                    if (task.isSuccessful) {

                        uploadFile()

                    } else {
                        MessagesListRepo.getInstance().uploadStatusChanged(message!!, DornevanChat.FILE_UPLOAD_STATUS.FAILED)

                        setResultFailed()
                    }
                }

            } else {

                try {
                    val firebaseStorage = FirebaseStorage.getInstance("gs://storage-bucket.example")

                    val storageReference = firebaseStorage.getReference()

                    // Built from the first 8 UUID chars, the current millis and the extension, as
                    // in "3f9a1c2e1700000000000.jpg", and with no dot in the name lastIndexOf
                    // returns -1, so the whole localFileName follows the dot.
                    val filename = UUID.randomUUID().toString().subSequence(0, 8).toString() + System.currentTimeMillis().toString() + "." + fileUri.substring(fileUri.lastIndexOf(".") + 1)

                    val mediaDir = getMediaDirectory();

                    val imgRef = storageReference.child("$mediaDir/$filename")


                    val result = appContext.filesDir

                    // The encrypted copy gets an extra trailing x after the generated name.
                    val filePath = "${result.absolutePath}${filename}x"

                    output = File(filePath)

                    // Stored in encryptionKey before the uploading status is saved, so the key
                    // travels with the message record.
                    val symmetricKeyStr = getRandomString()

                    val fileUtil = DornevanEncrypter()

                    fileUtil.encryptfile(fileUri, output!!.absolutePath, symmetricKeyStr)

                    message?.encryptionKey=symmetricKeyStr

                    MessagesListRepo.getInstance().uploadStatusChanged(message!!, DornevanChat.FILE_UPLOAD_STATUS.UPLOADING)

                    // Progress, success and failure all land on this worker's overrides above.
                    imgRef.putFile(Uri.fromFile(output!!)).addOnSuccessListener(this).addOnProgressListener(this).addOnFailureListener(this)
                } catch (e: Exception) {
                    MessagesListRepo.getInstance().uploadStatusChanged(message!!, DornevanChat.FILE_UPLOAD_STATUS.FAILED)
                    setResultFailed()
                }
            }

        }
    }

    private fun getMediaDirectory(): String {

        var mediaDir="Files"

        var type = message?.type

        // Upper-casing with Locale.ROOT keeps the match independent of device locale, and a null
        // or unmatched type keeps "Files".
        when (type?.toUpperCase(Locale.ROOT)) {

            MediaType.IMAGE.toString() -> {
                mediaDir = "Images"
            }
            MediaType.AUDIO.toString() -> {
                mediaDir = "Audio"
            }
            MediaType.VIDEO.toString() -> {
                mediaDir = "Videos"
            }
            MediaType.VOICE.toString() -> {
                mediaDir = "Audio"
            }
            MediaType.OTHER.toString() -> {
                mediaDir = "Files"
            }
        }

        return mediaDir
    }

    private fun getRandomString() : String {
        // The string is used as the file encryption key
        val random = SecureRandom()
        // Each of the 16 positions is drawn independently from SecureRandom over the alphabet.
        return (1..16)
            .map { _ -> random.nextInt(alphabet.size) }
            .map(alphabet::get)
            .joinToString("")
    }

    private fun setResultSuccess(url:String){
        message!!.progress=100
        message!!.url=url
        // True only when uploadFile produced an encrypted temp file.
        message!!.isEncrypted=output!=null

        MessagesListRepo.getInstance().uploadStatusChanged(message!!, DornevanChat.FILE_UPLOAD_STATUS.COMPLETED)

        DornevanChat.getInstance(appContext).sendMessage(message!!.isGroup, message!!)

        // Removed only after sending, since the upload has already finished by this point.
        if(output?.exists() == true){
            output?.delete()
        }

        result.set(ListenableWorker.Result.success())
    }

    fun setResultFailed(){

        if(output?.exists() == true){
            output?.delete()
        }

        // Reports failure rather than retry, so WorkManager does not reschedule this work on its
        // own.
        result.set(ListenableWorker.Result.failure())

    }

    companion object{

        /**
         * Input data key the enqueuer must set to the id of the message to upload.
         */
        const val ARG_MESSAGE_ID = "messageId"

    }
}
