/*
 * Shows the transcription and translation of one audio message, picked by the message id in the
 * starting intent. onPostCreate loads the message on a background thread and fills a sorted
 * language spinner. It then either shows a transcription already stored by TranscribeUtil for the
 * message's local file, or uploads the audio. An upload may first convert m4a to WAV with FFmpeg
 * and sign in anonymously, then goes to Firebase Storage with language and uid metadata. On
 * success, FireDB is asked to report the transcription keyed by the upload name; the result is
 * saved, shown and sent for translation, and translated text reaches the screen through an
 * observer on the message record.
 */
package com.dornevan.android.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Observer
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.Level
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.UploadTask
import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.core.toast
import com.dornevan.android.core.webcalls.Translation
import com.dornevan.android.db.model.Message
import com.dornevan.android.db.model.Messages
import com.dornevan.android.db.repo.MessagesListRepo
import com.dornevan.android.utils.TranscribeUtil
import com.dornevan.android.xmpp.FireDB
import java.io.File
import java.io.IOException
import java.util.UUID
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class TranscribeActivity : BaseActivity(), OnSuccessListener<UploadTask.TaskSnapshot>, OnFailureListener {
    /**
     * Mutable holder for one transcription; displayData uses isSuccess to choose between showing
     * text and showing both failure messages.
     */
    class TranscriptionResult {
        var language: String?=null
        var text: String?=null
        var fileName: String?=null
        var isSuccess = false

    }

    /**
     * Null until the background load finishes; callers fall back to an empty path with ?: "" while
     * it is null.
     */
    var message: Message? = null
    /**
     * Holds the stored transcription at start and is replaced by displayData on each successful
     * result; the spinner listener compares its language to skip needless uploads.
     */
    internal var transcribeResult: TranscriptionResult? = null
    internal var messageId = ""
    /**
     * Storage object name of the latest upload; onSuccess keys the transcription listener on the
     * part before the first dot.
     */
    var fileName = ""
    /**
     * Set once the spinner's first selection report has been handled.
     */
    private var initialSelectionHandled = false
    /**
     * Results with a null or empty language are ignored. Others are saved next to the message's
     * local file, shown, and translated only when text is present; the translate call relies on
     * message having been loaded.
     */
    private val transcriptionListener = object :TranscriptionListener{
        override fun onTranscriptionCompleted(result: TranscriptionResult){
            if (result.language.isNullOrEmpty()) return
            TranscribeUtil(message?.localFileName ?: "").saveTranscription(result)
            displayData(result)
            if (!result.text.isNullOrEmpty()){
                Translation.getInstance().translate(message!!, result.text!!)
            }
        }
    }

    /**
     * One fixed temp file reused by every conversion; onSuccess deletes it after any successful
     * upload.
     */
    private val convertedAudioPath: String
            = File(Environment.getExternalStorageDirectory(), "Dornevan/temp.wav").absolutePath
    companion object {
        /**
         * Does nothing when context is null; FLAG_ACTIVITY_NEW_TASK lets callers without an
         * activity context start the screen.
         */
        fun start(context: Context?, messageId: String?){
            context?.apply {
                val intent=Intent(context, TranscribeActivity::class.java)
                intent.putExtra("messageId", messageId)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transcribe)
        if (intent.hasExtra("messageId")){
            messageId = intent?.extras!!.getString("messageId","")
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        title = "Audio Message"
        supportActionBar?.setTitle("Audio Message")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        observeMessageChanges()
        // Sorting the raw "label:code" strings fixes the spinner order, so every position used
        // below is an index into this sorted list.
        val list = arrayListOf<TranslateLanguage>()
        resources.getStringArray(R.array.languages).apply {
            sort()
            forEach { list.add(TranslateLanguage(it)) }
        }
        // The uiThread blocks are posted in order: the adapter is set, then the selection, then
        // the listener, before the upload or display is posted.
        doAsync {
            message = MessagesListRepo.getInstance().loadMessageSync(messageId)
            uiThread {
                findViewById<Spinner>(R.id.spinnerLanguage).apply {
                    adapter =
                        ArrayAdapter<TranslateLanguage>(
                            this@TranscribeActivity,
                            android.R.layout.simple_spinner_dropdown_item,
                            list
                        )
                }
            }
            transcribeResult = TranscribeUtil(message?.localFileName ?: "").getTranscription()
            // Fallback position used when there is no stored transcription or its language code
            // matches no entry.
            var defaultLanguage = 45
            if (transcribeResult != null) {
                // Walks the list to find the position whose code equals the stored language, e.g.
                // a match at the fourth entry gives defaultLanguage 3.
                var i=-1
                for (language in list) {
                    i++
                    if (language.isSame(transcribeResult!!.language)) {
                        defaultLanguage = i
                        break
                    }
                }
            }
            uiThread {
                findViewById<Spinner>(R.id.spinnerLanguage).apply {
                    setSelection(defaultLanguage)
                }
            }
            uiThread {
                findViewById<Spinner>(R.id.spinnerLanguage).apply {
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                        override fun onNothingSelected(p0: AdapterView<*>?) {
                        }
                        override fun onItemSelected(
                            p0: AdapterView<*>?,
                            p1: View?,
                            p2: Int,
                            p3: Long
                        ) {
                            // The Spinner also reports its initial selection. This guard skips a
                            // new upload when the chosen language matches the cached
                            // transcription's language. Without a cached transcription the
                            // initial report is skipped, since the block below uploads already.
                            if (!initialSelectionHandled) {
                                initialSelectionHandled = true
                                if (transcribeResult == null) return
                            }
                            if (transcribeResult != null
                                && transcribeResult!!.language == (p0!!.getItemAtPosition(p2)as TranscribeActivity.TranslateLanguage).code){
                                return
                            }
                            uploadFile(message?.localFileName ?: "")
                        }
                    }
                }
            }
            // Checked only after the listener is attached; with no message the screen shows an
            // error toast and closes.
            if (message == null) {
                uiThread {
                    toast("An error occurred, please try again later")
                    finish()
                }
                return@doAsync
            }
            // No stored transcription means a fresh upload; otherwise the stored one is shown
            // without contacting the server.
            if (transcribeResult == null) {
                uiThread { uploadFile(message?.localFileName ?: "") }
            } else {
                uiThread { displayData(transcribeResult!!) }
            }
        }
    }

    /**
     * The transcribe menu item always re-uploads, even when a stored transcription exists.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            onBackPressed()
        }else if (item.itemId == R.id.menu_transcribe) {
            uploadFile(message?.localFileName ?: "")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears both result views, then may re-enter itself: once with the converted WAV path and
     * once after anonymous sign-in succeeds, each time with the same checks. A failed sign-in is
     * reported through onFailure.
     */
    internal fun uploadFile(filePath: String){
        findViewById<TextView>(R.id.textRecognisedMessage).text = null
        findViewById<TextView>(R.id.textTranslatedMessage).text = null
        // Case-insensitive suffix test without the dot, so "VOICE.M4A" is converted first.
        if (filePath.toLowerCase().endsWith("m4a")){
            convertAudio(filePath)
            return
        }
        val firebaseAuth=FirebaseAuth.getInstance(FirebaseApp.getInstance())
        if (firebaseAuth.currentUser==null){
            firebaseAuth.signInAnonymously().addOnCompleteListener(object :
                OnCompleteListener<AuthResult> {
                override fun onComplete(p0: Task<AuthResult>) {
                    if (p0.isSuccessful){
                    uploadFile(filePath)
                    }else{
                        onFailure(NullPointerException())
                    }
                }
            })
            return
        }
        val file = File(filePath)
        println("File Exixts : " + file.exists())
        // The spinner's current choice decides the language code sent as upload metadata.
        val language = findViewById<Spinner>(R.id.spinnerLanguage).selectedItem
                as TranslateLanguage
        try {
            // Name is the first 8 UUID characters (hex, before the first dash), then the current
            // millis, then the text after the last dot. For example "3f2a9c1b" + "1000" and
            // ".../temp.wav" give "3f2a9c1b1000.wav". With no dot, lastIndexOf gives -1 and the
            // whole path becomes the extension.
            fileName = UUID.randomUUID().toString().subSequence(0, 8).toString() + System.currentTimeMillis()
                .toString() + "." + filePath.substring(
                filePath.lastIndexOf(".") + 1,
                filePath.length
            )
            val firebaseStorage = FirebaseStorage.getInstance("gs://your-storage-bucket")
                .reference.child(fileName)
            val metaData = StorageMetadata.Builder()
                .setCustomMetadata("language", language.code)
                .setCustomMetadata("uid", firebaseAuth.currentUser?.uid).build()

            // The activity itself receives the upload's success and failure callbacks.
            firebaseStorage
                .putFile(
                    Uri.fromFile(file), metaData
                ).addOnSuccessListener(this).addOnFailureListener(this)
        } catch (e: Exception) {
            // Any exception while building the name or starting the upload shows the same failure
            // texts as a failed upload.
            onFailure(NullPointerException())
        }
    }

    /**
     * Translated text is never set by the translate call directly; it appears whenever the
     * observed message record changes.
     */
    private fun observeMessageChanges() {
        MessagesListRepo.getInstance().loadMessage(messageId).observe(this,
            Observer<Messages> {
                findViewById<TextView>(R.id.textTranslatedMessage).text =  it.translatedMessage
            })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_transcription, menu)
        return super.onCreateOptionsMenu(menu)
    }

    internal fun displayData(result: TranscriptionResult){
        if (result.isSuccess) {
            transcribeResult = result
            findViewById<TextView>(R.id.textRecognisedMessage).text = transcribeResult?.text
            return
        }
        findViewById<TextView>(R.id.textRecognisedMessage).text = "Transcription Failed"
        findViewById<TextView>(R.id.textTranslatedMessage).text = "Translation Failed"
    }

    /**
     * The temp WAV is deleted even when the uploaded file was not the converted one. split(".")[0]
     * turns "3f2a9c1b1000.wav" into the key "3f2a9c1b1000".
     */
    override fun onSuccess(p0: UploadTask.TaskSnapshot?) {
        println("File Upload Success")
        val file = File(convertedAudioPath)
        if (file.exists()) file.delete()
        FireDB.getInstance(this)
            .listenForTranscription(fileName.split(".")[0], transcriptionListener)
    }

    override fun onFailure(p0: Exception) {
        println("File Upload Failed : " + p0.localizedMessage)
        findViewById<TextView>(R.id.textRecognisedMessage).text = "Transcription Failed"
        findViewById<TextView>(R.id.textTranslatedMessage).text = "Translation Failed"
    }

    override fun onDestroy() {
        // Unregisters the transcription listener before the activity goes, so results no longer
        // reach this instance.
        FireDB.getInstance(this).unRegisterTranscriptionListener()
        super.onDestroy()
    }

    @Throws(IOException::class)
    private fun convertAudio(filename: String){
        Config.setLogLevel(Level.AV_LOG_VERBOSE)
        // Arguments are passed separately so paths with spaces stay intact
        val rc = FFmpeg.execute(arrayOf("-y", "-i", filename, convertedAudioPath))
        when (rc) {
            Config.RETURN_CODE_SUCCESS -> {
                Log.i(Config.TAG, "Command execution completed successfully.")
                uploadFile(convertedAudioPath)
            }
            Config.RETURN_CODE_CANCEL -> Log.i(Config.TAG, "Command execution cancelled by user.")
            else -> {
                findViewById<TextView>(R.id.textRecognisedMessage).text = "Transcription Failed"
                findViewById<TextView>(R.id.textTranslatedMessage).text = "Translation Failed"
            }
        }
    }

    /**
     * Wraps a "label:code" resource entry: the spinner shows the label from toString, and code is
     * the text after the first colon. "Label:xx" gives label "Label" and code "xx"; an entry
     * without a colon makes code throw.
     */
    inner class TranslateLanguage(var language: String) {

        val code: String
            get() {
                return language.split(":")[1]
            }

        override fun toString(): String {
            return language.split(":")[0]
        }

        fun isSame(language: String?): Boolean {
            return code == language
        }
    }

    /**
     * Callback through which FireDB hands a finished transcription back to this screen.
     */
    interface TranscriptionListener{
        fun onTranscriptionCompleted(result: TranscriptionResult)
    }
}
