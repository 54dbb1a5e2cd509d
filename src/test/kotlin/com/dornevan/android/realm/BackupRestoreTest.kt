/*
 * Robolectric tests of the encrypted chat backup. Each test signs in, turns backup on from the
 * Settings tab through the password dialog, and follows the backup notification. Messages are read
 * back from Room. The uploaded file is looked for under the directory named by the
 * dornevan.storage.dir property and the signed-in uid. The restore test clears local data with a
 * broadcast, signs in again through splash and login, and restores with the same password. Before
 * every test setUp signs out and starts providers.
 */
package com.dornevan.android.realm

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dornevan.android.DornevanChat
import com.dornevan.android.R
import com.dornevan.android.TestSupport
import com.dornevan.android.TestSupport.waitUntil
import com.dornevan.android.core.UserPreference
import com.dornevan.android.db.DornevanDb
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.ui.LoginActivity
import com.dornevan.android.ui.MainActivity
import com.dornevan.android.ui.Phone
import com.dornevan.android.ui.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.WebServer
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = TestSupport.startStandIns()

        /**
         * Toast text expected when a password that is too short is entered; both the settings
         * dialog and the restore dialog are checked against it.
         */
        const val SHORT = "Please enter a valid password with minimum length of 4"
    }

    /**
     * Throws if the application wrapper has not been created yet.
     */
    private val app get() = ApplicationWrapper.instance!!
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * The backup notification is looked up by this id; it is null once the notification has been
     * cancelled, which the Dismiss check relies on.
     */
    private fun backup(): Notification? = notifications.getNotification(987123)
    private fun text(n: Notification?) = n?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
    /**
     * Fails if no backup notification is posted or if none of its actions has exactly this title.
     */
    private fun action(title: String) = backup()!!.actions.first { it.title == title }.actionIntent
    /**
     * Reads the property on each call, so it follows the temporary change made in the retry test;
     * the path includes the current uid, so it only points anywhere while a user is signed in.
     */
    private fun stored() = File(System.getProperty("dornevan.storage.dir"),
            "backup-storage.example/Backups/${FirebaseAuth.getInstance().currentUser?.uid}")

    /** Room's messages of the number's chats as (chat, text), read off the main thread as Room requires. */
    private fun messages(number: String): List<Pair<String?, String?>> = Executors.newSingleThreadExecutor().submit<List<Pair<String?, String?>>> {
        // Keeps only rows whose user id ends with the number, sorted by text, so two snapshots
        // compare equal whatever order the rows were inserted in.
        DornevanDb.getInstance(app).messageDAO().getAllMessages().map { it.userId to it.message }
                .filter { it.first?.endsWith(number) == true }.sortedBy { it.second }
    }.get()

    /** Signs in and sends three messages in two chats through the app's send path. */
    private fun signedInWithChats(number: String): List<Pair<String?, String?>> {
        TestSupport.signIn(number, "Backup $number")
        val chat = DornevanChat.getInstance(app)
        chat.sendText(false, false, "Hello Ana $number", "ana$number", null)
        chat.sendText(false, false, "See you $number", "ana$number", null)
        chat.sendText(false, false, "Hi Ben $number", "ben$number", null)
        // Waits for all three sends to reach Room before taking the snapshot that the restore is
        // later compared with.
        assertTrue(waitUntil { messages(number).size == 3 })
        return messages(number)
    }

    /** Types into a shown password dialog and presses Continue. */
    private fun enterPassword(activity: FragmentActivity, tag: String, password: String) {
        // Polls because the dialog is shown asynchronously; the same tag is reused when a rejected
        // password leaves the dialog open.
        assertTrue(waitUntil { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true })
        val view = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        view.findViewById<EditText>(R.id.inputPassword).setText(password)
        view.findViewById<View>(R.id.buttonContinue).performClick()
        // The condition never holds, so this waits out the whole limit and lets the password be
        // handled before the caller checks toasts or fragments.
        waitUntil(200) { false }
    }

    /** Settings tab of the main screen: the backup switch, its password dialog (a short one first). */
    private fun backUpFromSettings(password: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting this tab item shows the settings screen that holds the backup switch.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_notifications
        assertTrue(waitUntil { main.findViewById<SwitchCompat?>(R.id.switchBackup)?.isShown == true })
        main.findViewById<SwitchCompat>(R.id.switchBackup).performClick()
        enterPassword(main, "password_dialog", "abc")
        // The short password must be rejected with a toast while the dialog stays open for the
        // second attempt.
        assertEquals(SHORT, ShadowToast.getTextOfLatestToast())
        enterPassword(main, "password_dialog", password)
        // A valid password closes the dialog, and the backup then runs.
        assertNull(main.supportFragmentManager.findFragmentByTag("password_dialog"))
        return main
    }

    @Before
    fun setUp() {
        // Signing out first keeps one test's session from carrying into the next.
        UserPreference.instance.logOut()
        TestSupport.startProviders()
    }

    @Test
    fun retryOnAFailedBackupRunsItAgainAndDismissClearsTheNotification() {
        signedInWithChats("5551302")
        val storage = System.getProperty("dornevan.storage.dir")
        // A path below a regular file can never be created as a directory, so pointing storage
        // there makes the upload fail.
        val blocked = File.createTempFile("storage", "file")
        System.setProperty("dornevan.storage.dir", File(blocked, "x").path)
        try {
            backUpFromSettings("pass1302")
            assertTrue(waitUntil { text(backup()) == "Upload failed, Please try again" })
        } finally {
            // Restored in finally so that later steps and tests write to the real storage
            // directory.
            System.setProperty("dornevan.storage.dir", storage)
        }
        // Deleting the earlier file means the isFile check below can only pass if Retry uploaded
        // again.
        stored().delete()
        action("Retry").send()
        assertTrue(waitUntil { text(backup()) == "Backup  completed" })
        assertTrue(stored().isFile)
        action("Dismiss").send()
        assertTrue(waitUntil { backup() == null })
    }

    @Test
    fun switchingBackupOffClearsItsPasswordSoSwitchingItOnAsksAgain() {
        TestSupport.signIn("5551304", "Backup 5551304")
        val main = backUpFromSettings("tide4242")
        assertTrue(waitUntil { text(backup()) == "Backup  completed" })
        val switch = main.findViewById<SwitchCompat>(R.id.switchBackup)
        switch.performClick()
        // Switching off asks for confirmation; the positive button confirms it, and after that the
        // saved password is gone.
        Phone.clickDialog(DialogInterface.BUTTON_POSITIVE)
        switch.performClick()
        assertTrue(waitUntil { main.supportFragmentManager.findFragmentByTag("password_dialog") != null })
    }

    @Test
    fun anEncryptedBackupFromSettingsIsOfferedAfterClearingDataAndRestoresTheMessages() {
        val before = signedInWithChats("5551303")
        backUpFromSettings("pass1303")
        assertTrue(waitUntil { text(backup()) == "Backup  completed" })
        val bytes = stored().readBytes()
        assertTrue(bytes.isNotEmpty())
        // ISO-8859-1 maps every byte to one char, so this searches the raw bytes for the plain
        // message text.
        assertFalse(String(bytes, Charsets.ISO_8859_1).contains("Hello Ana"))
        // This broadcast makes the app drop the local session and its messages, as the wait below
        // confirms.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("SESSION_CONFLICT"))
        assertTrue(waitUntil { messages("5551303").isEmpty() })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(waitUntil { splash.findViewById<Button>(R.id.buttonContinue).isShown })
        splash.findViewById<Button>(R.id.buttonContinue).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val spinner = login.findViewById<Spinner>(R.id.spinnerCountry)
        // The country must settle on +1 before the local number is typed, because the code sent
        // for that number is looked up as +15551303.
        assertTrue(waitUntil { (spinner.selectedItem as Country?)?.country_code == "+1" })
        login.findViewById<EditText>(R.id.inputPhone).setText("5551303")
        login.findViewById<Button>(R.id.buttonNext).performClick()
        assertTrue(waitUntil { login.findViewById<View>(R.id.buttonVerify).isShown })
        login.findViewById<EditText>(R.id.inputOTP).setText(WebServer.lastOtp("+15551303"))
        login.findViewById<Button>(R.id.buttonVerify).performClick()

        // After verification the restore dialog appears, and it rejects the short password just as
        // the settings dialog does.
        enterPassword(login, "backup_dialog", "abc")
        assertEquals(SHORT, ShadowToast.getTextOfLatestToast())
        enterPassword(login, "backup_dialog", "pass1303")
        // The restored messages must equal the snapshot taken before the backup, chat and text
        // alike.
        assertTrue(waitUntil { messages("5551303") == before })
        // Login goes on to the main screen only after the restore.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }
}
