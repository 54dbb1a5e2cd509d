/*
 * Login runs as a chain of callbacks, each starting the next only after its answer comes back.
 * submitPhone and submitOTP call WebInterface, and a verified code leads through a Firebase
 * sign-in to onVerified. From there a returning user passes through loadProfile and onSignedIn,
 * which looks up a stored backup. BackupDialog answers through onPassword or onCancel, and
 * openMain ends the flow. The progress dialog stays up across these steps and is dismissed
 * wherever the chain stops or shows something. countryList is filled on the executor and read on
 * the UI thread, and backupUrl is written by onSignedIn before the dialog shows and read by
 * onPassword.
 */
package com.dornevan.android.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.core.UserPreference
import com.dornevan.android.core.receivers.OTPListener
import com.dornevan.android.core.receivers.SMSListener
import com.dornevan.android.core.toast
import com.dornevan.android.core.upload.DownloadFile
import com.dornevan.android.core.webcalls.APIResult
import com.dornevan.android.core.webcalls.WebInterface
import com.dornevan.android.crypto.DornevanEncrypter
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.models.Profile
import com.dornevan.android.models.result.OTPResult
import com.dornevan.android.realm.Country
import com.dornevan.android.realm.RestoreMessages
import com.dornevan.android.ui.controller.LoginActivityController
import com.dornevan.android.ui.fragments.BackupDialog
import com.dornevan.android.utils.getCountryISO

import io.realm.Realm

import java.io.File
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * Phone login: the number and the dial code of the chosen country are sent, then the one-time code,
 * typed or read from the SMS. A new user goes on to registration, a known one to the main screen,
 * after an offer to restore a stored backup.
 */
class LoginActivity : BaseActivity(), LoginActivityController.LoginActivityControllerInterface,
    OTPListener, BackupDialog.OnPasswordListener {

    /**
     * One background thread runs the Realm country query; onDestroy shuts it down.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Empty until loadCountryList finishes, so selectCountry matches nothing before then.
     */
    private var countryList: List<Country> = ArrayList()
    /**
     * Empty unless onSignedIn found a backup, which it does before BackupDialog can call
     * onPassword.
     */
    private var backupUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // While bound, onOTPReceived fills the OTP field from an incoming SMS; onDestroy unbinds
        // it.
        SMSListener.bindListener(this)
        LoginActivityController(this, this).start()
    }

    override fun onDestroy() {
        // shutdown lets an already queued country load finish but takes no new tasks.
        SMSListener.unbindListener()
        executor.shutdown()
        super.onDestroy()
    }

    override fun init() {
        findViewById<Button>(R.id.buttonNext).setOnClickListener { submitPhone() }
        findViewById<Button>(R.id.buttonVerify).setOnClickListener { submitOTP() }
        loadCountryList()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            selectCountry()
    }

    override fun onOTPReceived(otp: String) {
        findViewById<EditText>(R.id.inputOTP).setText(otp)
    }

    private fun loadCountryList() {
        executor.execute {
            // use closes the Realm instance afterwards; copyFromRealm returns unmanaged copies, so
            // the list stays readable on the UI thread after the close.
            Realm.getDefaultInstance().use { realm ->
                countryList = realm.copyFromRealm(realm.where(Country::class.java).findAll())
            }
            runOnUiThread {
                // ArrayAdapter shows each Country through its toString.
                findViewById<Spinner>(R.id.spinnerCountry).adapter =
                    ArrayAdapter(this, android.R.layout.simple_list_item_1, countryList)
                selectCountry()
            }
        }
    }

    /** Selects the country whose short name is the device's country. */
    private fun selectCountry() {
        // The match ignores case, so a short_name of "us" matches a device ISO of "US"; with no
        // match the index is -1 and the spinner keeps its current item.
        val index = countryList.indexOfFirst { it.short_name.equals(getCountryISO(), true) }
        if (index >= 0) findViewById<Spinner>(R.id.spinnerCountry).setSelection(index)
    }

    /**
     * Read from the spinner on every use, so submitOTP sends the country selected when Verify is
     * tapped, not the one used for the first request.
     */
    private val dialCode: String
        get() = (findViewById<Spinner>(R.id.spinnerCountry).selectedItem as Country?)?.country_code ?: ""

    private fun submitPhone() {
        val phone = findViewById<EditText>(R.id.inputPhone).text.toString().trim()
        if (phone.isEmpty()) {
            toast("Please enter your phone number")
            return
        }
        if (dialCode.isEmpty()) {
            toast("Please choose your country")
            return
        }
        hideKeyBoard()
        showProgress("", "Please wait...")
        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                dismissProgress()
                toast("OTP sent to $dialCode $phone")
                // The OTP field and Verify button appear only after the code was sent.
                findViewById<View>(R.id.inputOTP).visibility = View.VISIBLE
                findViewById<View>(R.id.buttonVerify).visibility = View.VISIBLE
            }

            override fun onFail(message: String, statusCode: Int) {
                dismissProgress()
                toast(message)
            }
        }).submitPhone(phone, dialCode)
    }

    private fun submitOTP() {
        val otp = findViewById<EditText>(R.id.inputOTP).text.toString().trim()
        if (otp.isEmpty()) {
            toast("Please enter the OTP")
            return
        }
        hideKeyBoard()
        showProgress("", "Please wait...")
        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                // A missing token is stored as an empty string, replacing any earlier value.
                UserPreference.instance.accessToken = if (result.token != null) result.token as String else ""
                UserPreference.instance.mesiboToken = if (result.mesiboToken != null) result.mesiboToken as String else ""
                // MainActivity's block list and presence need a Firebase user: sign in first, as the
                // uploads do, and go on once that has answered.
                val auth = FirebaseAuth.getInstance()
                // addOnCompleteListener fires on success and on failure, so onVerified runs even
                // if the anonymous sign-in failed; onSignedIn then finds no uid.
                if (auth.currentUser == null) auth.signInAnonymously().addOnCompleteListener { onVerified(result) }
                else onVerified(result)
            }

            override fun onFail(message: String, statusCode: Int) {
                dismissProgress()
                toast(message)
            }
        }).submitOTP(findViewById<EditText>(R.id.inputPhone).text.toString().trim(), dialCode, otp)
    }

    private fun onVerified(result: APIResult<*>) {
        // Null data, or newUser false or null, counts as a returning user.
        if ((result.data as OTPResult?)?.newUser == true) {
            dismissProgress()
            startActivity(Intent(this, RegistrationActivity::class.java))
            finish()
        } else loadProfile()
    }

    /** The profile is stored before the chat connects and a backup is restored, as both read the user name. */
    private fun loadProfile() {
        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                UserPreference.instance.saveUserData(result.data as Profile?)
                onSignedIn()
            }

            override fun onFail(message: String, statusCode: Int) {
                // A failed profile fetch still goes on, without saving a profile.
                onSignedIn()
            }
        }).getProfile()
    }

    private fun onSignedIn() {
        // The safe call skips connecting when ApplicationWrapper has no instance.
        ApplicationWrapper.instance?.connectToChat()
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        if (uid == null) {
            openMain()
            return
        }
        // downloadUrl succeeds only when a file exists under Backups/<uid>; any failure, including
        // a missing backup, goes straight to the main screen.
        FirebaseStorage.getInstance("gs://backup-storage.example").reference.child("Backups/$uid").downloadUrl
            .addOnSuccessListener {
                // The progress dialog closes so the user can type the backup password.
                dismissProgress()
                backupUrl = it.toString()
                BackupDialog().show(supportFragmentManager, "backup_dialog")
            }
            .addOnFailureListener { openMain() }
    }

    override fun onPassword(s: String) {
        showProgress("Restoring backup", "Please wait...")
        // The file is fetched from backupUrl into the BACKUP folder; the listener below decides
        // what follows.
        val downloadFile = DownloadFile(this)
        downloadFile.setDownloadListener(object : DownloadFile.DownloadListener {
            override fun onSuccess(url: String, extras: Any?) {
                // FirebaseFileDownload saved the file under Dornevan/BACKUP, named after the URL's
                // last path segment.
                val path = URL(URLDecoder.decode(url, "UTF-8")).toString()
                val backup = File(Environment.getExternalStorageDirectory(),
                    "Dornevan/BACKUP/" + path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("?")))
                try {
                    // The typed password decrypts the download into decrypted.realm in the app's
                    // files directory; any exception here, from decryption or from enqueuing, is
                    // treated as a failed restore.
                    DornevanEncrypter().decrypt(backup.absolutePath, "${filesDir.absolutePath}/decrypted.realm", s)
                    // The worker is enqueued only after the decrypted file exists, and the main
                    // screen opens without waiting for it to run.
                    WorkManager.getInstance(this@LoginActivity)
                        .enqueue(OneTimeWorkRequest.Builder(RestoreMessages::class.java).build())
                    runOnUiThread { openMain() }
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread { onRestoreFailed() }
                }
            }

            // Download progress is not shown.
            override fun onProgress(byteDownloaded: Long, extras: Any?) {
            }

            override fun onFail(extras: Any?) {
                runOnUiThread { onRestoreFailed() }
            }
        })
        downloadFile.download(backupUrl, null, "BACKUP")
    }

    private fun onRestoreFailed() {
        dismissProgress()
        toast("Couldn't restore the backup, please check the password and try again")
        // The dialog reopens so the user can retry; backupUrl is kept for the next attempt.
        BackupDialog().show(supportFragmentManager, "backup_dialog")
    }

    /**
     * Cancelling the backup dialog skips the restore.
     */
    override fun onCancel() {
        openMain()
    }

    private fun openMain() {
        dismissProgress()
        val intent = Intent(this, MainActivity::class.java)
        // Together with finishAffinity, these flags leave MainActivity alone in a new task, so
        // Back does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finishAffinity()
    }
}
