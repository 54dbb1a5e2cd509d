/*
 * Builds the settings screen: it opens the profile, password-change and rating screens, keeps the
 * notification and backup switches in step with UserPreference, and lets the user pick a language.
 * Turning backup on either shows PasswordDialog, whose result comes back through onActivityResult
 * under request code 123, or enqueues a one-time WorkManager job. Turning it off asks for
 * confirmation and then cancels the job and clears the stored backup state. The list of languages
 * is read from Realm on a background thread, and a chosen language is sent to the server through
 * WebInterface. ischeckChangedByUser is shared by the backup listener and every place that flips
 * the switch from code.
 */
package com.dornevan.android.ui.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.dornevan.android.R
import com.dornevan.android.core.BaseFragment
import com.dornevan.android.core.UserPreference
import com.dornevan.android.core.webcalls.APIResult
import com.dornevan.android.core.webcalls.WebInterface
import com.dornevan.android.lock.LockActivity
import com.dornevan.android.models.Profile
import com.dornevan.android.realm.BackupMessages
import com.dornevan.android.realm.Language
import com.dornevan.android.ui.ProfileActivity
import com.dornevan.android.utils.AlertDialog
import com.dornevan.android.utils.PrintUtil
import com.dornevan.android.utils.getRelativeTimeString
import io.realm.Realm
import kotlinx.android.synthetic.main.fragment_settings.*
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class SettingsFragment : BaseFragment() {

    /**
     * A single worker thread runs the Realm read in loadLanguagesList off the main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Holds detached Realm copies and stays null until loadLanguagesList finishes, so a chooser
     * opened earlier shows an empty list.
     */
    var languageList: List<Language>? = null

    // False while the backup switch is changed from code, so its listener skips that change
    var ischeckChangedByUser = true

    companion object {

        @JvmStatic
        fun newInstance(): SettingsFragment = SettingsFragment()
    }

    override fun inflateLayout(): Int {
        return R.layout.fragment_settings
    }

    override fun initActions() {

    }

    override fun setData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profile.setOnClickListener {
            startActivity(Intent(baseActivity, ProfileActivity::class.java))
        }

        btnChangeLanguage.setOnClickListener {
            showLanguageChooser()
        }

        textLanguage.setOnClickListener {
            showLanguageChooser()
        }

        changePassword.setOnClickListener {
            val intent = Intent(baseActivity, LockActivity::class.java)
            intent.putExtra("isForPasswordChange", true)
            startActivityForResult(intent, LockActivity.UNLOCK_REQUEST)
        }

        settingsAbout.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://messenger.example/")
            startActivity(intent)
        }

        loadLanguagesList()

        switchNotification.isChecked =
                UserPreference.getInstance().appNotificationEnabled

        switchNotification.setOnCheckedChangeListener { _, isChecked ->
            UserPreference.getInstance().appNotificationEnabled = isChecked
        }

        switchBackup.isChecked =
                UserPreference.getInstance().appBackupEnabled

        // Android also calls this listener when isChecked is set from code, so those places clear
        // the flag first and the first branch swallows that one call.
        switchBackup.setOnCheckedChangeListener { buttonView, isChecked ->

            if (!ischeckChangedByUser) {
                ischeckChangedByUser = true
                return@setOnCheckedChangeListener
            }

            UserPreference.getInstance().appBackupEnabled = isChecked

            if (isChecked) {

                if (UserPreference.getInstance().appBackupPassword.isEmpty()) {
                    showPasswordDialog()
                } else {
                    // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day: a backup made 3 hours ago
                    // asks before running again, while one made 30 hours ago starts at once.
                    if (System.currentTimeMillis() - UserPreference.getInstance().appBackupTime < 1000 * 60 * 60 * 24) {
                        AlertDialog.newInstance(baseActivity as Context)
                            .withTitle("Backup")
                            .withMessage("Your messages were backed up ${getRelativeTimeString(UserPreference.getInstance().appBackupTime)}, Would you like to perform a backup now ?")
                            .withPositiveButton("BACKUP") { dialog, which ->
                                startBackup()
                            }
                            .withNegativeButton("NO") { dialog, whcih ->
                                dialog.dismiss()
                            }
                            .show()
                    } else {
                        startBackup()
                    }
                }

            } else {

                // appIsBackingUp only changes the wording, and both answers lead to the same
                // dialog.
                val message = if (UserPreference.getInstance().appIsBackingUp) {
                    "A backup is already in progress, Would you like to disable and cancel backup now ?"
                } else {
                    "Would you like to disable and cancel backup now ?"
                }

                AlertDialog.newInstance(baseActivity as Context)
                    .withTitle("Backup")
                    .withMessage(message)
                    .withPositiveButton("YES") { dialog, which ->
                        cancelBackup()
                    }
                    .withNegativeButton("NO") { dialog, which ->

                        UserPreference.getInstance().appBackupEnabled = true
                        ischeckChangedByUser = false
                        switchBackup.isChecked = true
                    }
                    .show()
            }

        }

        settingsRating.setOnClickListener {
            try {
                // If no app can handle the store scheme, startActivity throws
                // ActivityNotFoundException and the catch opens the same listing by web address
                // instead.
                val uri = Uri.parse("market://details?id=" + baseActivity?.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + baseActivity?.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
    }

    /**
     * The dialog is shown only while the fragment is attached, because fragmentManager is null
     * otherwise; 123 is the request code onActivityResult checks for.
     */
    fun showPasswordDialog() {

        fragmentManager?.let {
            val dialog = PasswordDialog()
            dialog.setTargetFragment(this, 123)
            dialog.show(it.beginTransaction(), "password_dialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 123) {

            // RESULT_OK starts the backup at once; a cancelled dialog turns the preference and the
            // switch back off without going through the enable flow again.
            if (resultCode == Activity.RESULT_OK) {
                startBackup()
            } else if (resultCode == Activity.RESULT_CANCELED) {

                UserPreference.getInstance().appBackupEnabled = false
                ischeckChangedByUser = false

                switchBackup.isChecked = false
            }
        }
    }

    /**
     * The stored work id is expected to be the UUID string written by startBackup. The four keys
     * are cleared by name whether or not any work was cancelled.
     */
    fun cancelBackup() {

        if (UserPreference.getInstance().backupWorkId.isNotEmpty()) {
            WorkManager.getInstance(baseActivity as Context)
                .cancelWorkById(
                    UUID.fromString(UserPreference.getInstance().backupWorkId)
                )
        }

        UserPreference.getInstance().clear("app_backup_time")
        UserPreference.getInstance().clear("app_backup_password")
        UserPreference.getInstance().clear("app_is_backing_up")
        UserPreference.getInstance().clear("app_backing_up_work_id")

    }

    /**
     * Finds the time until the next 02:00 by local hour and repeats a backup job every day after
     * that. Only HOUR_OF_DAY is set, so minutes and seconds come from now: at 15:30 the due time
     * 02:30 today is already past, so it moves to tomorrow and the delay is 11 hours; at 01:10 the
     * delay is 1 hour.
     */
    private fun scheduleBackup() {

        val currentDate = Calendar.getInstance()
        val dueDate = Calendar.getInstance()
        dueDate[Calendar.HOUR_OF_DAY] = 2

        val initialDelay = when {
            currentDate.before(dueDate) -> {
                dueDate.timeInMillis - currentDate.timeInMillis
            }
            currentDate.after(dueDate) -> {
                dueDate[Calendar.DAY_OF_YEAR] = dueDate[Calendar.DAY_OF_YEAR] + 1
                dueDate.timeInMillis - currentDate.timeInMillis
            }
            else -> {
                0L
            }
        }

        val myConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The daily request needs a network connection and starts after initialDelay milliseconds.
        val saveRequest =
            PeriodicWorkRequest.Builder(BackupMessages::class.java, 1, TimeUnit.DAYS)
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .setConstraints(myConstraints)
                .build()

        WorkManager.getInstance(baseActivity as Context).enqueue(saveRequest)
    }

    /**
     * Enqueues one backup run that waits for a network connection, with empty input data.
     */
    fun startBackup() {

        val data = Data.Builder()
            .build()

        val myConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val backupWork =
            OneTimeWorkRequest.Builder(BackupMessages::class.java)
                .setInputData(data)
                .setConstraints(myConstraints)
                .build()

        // The id is saved before enqueueing so cancelBackup can find this job later.
        UserPreference.getInstance().backupWorkId = backupWork.id.toString()

        WorkManager.getInstance(baseActivity as Context).enqueue(backupWork)
    }

    private fun loadLanguagesList() {

        executor.execute {

            Realm.getDefaultInstance().use {

                val result = it.where(Language::class.java).findAll()
                // copyFromRealm makes plain objects, so the list can still be used on the main
                // thread after this Realm instance is closed.
                languageList = it.copyFromRealm(result.toList())

                val languageId = UserPreference.getInstance().language
                val selectedLanguage = it.where(Language::class.java).equalTo(Language.FIELD_ID, languageId)
                    .findFirst()

                val languageName = selectedLanguage?.language_name
                // The label is set on the UI thread, and the safe call skips it if the view is
                // already gone.
                activity?.runOnUiThread { textLanguage?.setText(languageName) }
                it.close()
            }
        }
    }

    /**
     * Pre-selects the language shown in textLanguage and, on Choose, shows the picked one and
     * sends it to the server.
     */
    private fun showLanguageChooser() {

        val builder = android.app.AlertDialog.Builder(baseActivity)
        builder.setTitle("Choose your language")

        // Matching relies on Language equality (by name) against one built from the shown name; a
        // null list gives 0.
        val index = languageList?.indexOf(Language(textLanguage.text.toString()))
            ?: 0

        PrintUtil.println("Selected position : ${index}")

        val adapter =
            ArrayAdapter<Language>(baseActivity as Context, android.R.layout.select_dialog_singlechoice)

        languageList?.let { adapter.addAll(it) }

        var selectedPosition = index
        builder.setSingleChoiceItems(adapter, index) { dialog, which -> selectedPosition = which }

        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.dismiss()
        }

        builder.setPositiveButton("Choose") { dialog, which ->
            dialog.dismiss()
            // This guards the case where nothing was ever checked, so selectedPosition is still -1
            // and there is no item to read.
            if (selectedPosition < 0 || selectedPosition >= adapter.count) return@setPositiveButton
            val language = adapter.getItem(selectedPosition)
            // The label changes before the server replies, and onFail puts the stored language
            // back.
            textLanguage.text = language.toString()

            // A null item sends language id 0.
            updateLanguage(language?.id ?: 0L)
        }

        builder.show()
    }

    /**
     * The profile is sent with an empty interests list, and an empty career is sent as null. The
     * new id is saved locally only after the server accepts it.
     */
    private fun updateLanguage(languageId: Long) {

        val profile: Profile = UserPreference.getInstance().getUserProfile()
        profile.language = languageId
        profile.interests = ArrayList()
        profile.career = if (UserPreference.getInstance().career.isEmpty()) null else UserPreference.getInstance().career

        showProgress("Updating Profile", "Please wait ...")

        val callback = object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                super.onSuccess(result, statusCode)

                UserPreference.getInstance().language = languageId

                dismissProgress()
            }

            override fun onFail(message: String, statusCode: Int) {
                super.onFail(message, statusCode)

                dismissProgress()
                val storedLanguage = UserPreference.getInstance().language
                // The label is set back to the name of the language still stored, or cleared if
                // that id is not in the list.
                textLanguage?.setText(languageList?.find { it.id == storedLanguage }?.language_name)
                Toast.makeText(baseActivity as Context, message, Toast.LENGTH_SHORT).show()
            }
        }

        WebInterface(callback).updateProfile(profile)
    }

    override fun onDestroy() {
        // shutdown accepts no new tasks but lets a language load that has already been queued
        // finish.
        executor.shutdown()
        super.onDestroy()
    }
}
