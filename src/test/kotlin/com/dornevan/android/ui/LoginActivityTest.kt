/*
 * Walks the sign-in screens under Robolectric. [login] takes a signed-out user from the splash
 * screen to LoginActivity, [sendPhone] submits a number, [verify] enters a code, and [next]
 * reports which screen the last step started. Codes come from WebServer.lastOtp, looked up by the
 * full number that [sendPhone] returns, so a test can send the right code or, by altering it, a
 * wrong one. Accounts made first with TestSupport.signIn act as numbers the server already knows.
 * The later tests cover the SMS that fills in the code, logout from the profile and the forced
 * logout of a session conflict.
 */
package com.dornevan.android.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.dornevan.android.DornevanChat
import com.dornevan.android.R
import com.dornevan.android.TestSupport
import com.dornevan.android.core.UserPreference
import com.dornevan.android.realm.Country
import com.google.firebase.auth.FirebaseAuth
import com.mesibo.api.MesiboRelay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.WebServer

/** Start path, phone login with the one-time code, registration, logout and the forced logout. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Once for the class; [providers] follows before each test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = TestSupport.startStandIns()
    }

    @Before
    fun providers() = TestSupport.startProviders()

    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** As a user without a token reaches it: the splash screen (which stores the country list), Continue. */
    private fun login(): LoginActivity {
        // Logs out first, since an earlier test may have left a user signed in.
        UserPreference.instance.logOut()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(TestSupport.waitUntil { splash.findViewById<View>(R.id.buttonContinue).isShown })
        splash.findViewById<Button>(R.id.buttonContinue).performClick()
        // Continue only queues the intent it starts; Robolectric does not launch it, so the test
        // checks its target and builds LoginActivity from it by hand.
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // Number entry needs a selected country, whose dial code [sendPhone] reads.
        assertTrue(TestSupport.waitUntil { login.findViewById<Spinner>(R.id.spinnerCountry).selectedItem != null })
        return login
    }

    /** The number sent, the code field shown; returns the number with its dial code. */
    private fun sendPhone(login: LoginActivity, phone: String): String {
        login.findViewById<EditText>(R.id.inputPhone).setText(phone)
        login.findViewById<Button>(R.id.buttonNext).performClick()
        assertTrue(TestSupport.waitUntil { login.findViewById<View>(R.id.inputOTP).isShown })
        // Puts the selected country's dial code in front of the typed digits, giving the number
        // that WebServer.lastOtp is asked about.
        return (login.findViewById<Spinner>(R.id.spinnerCountry).selectedItem as Country).country_code + phone
    }

    private fun verify(login: LoginActivity, code: String) {
        login.findViewById<EditText>(R.id.inputOTP).setText(code)
        login.findViewById<Button>(R.id.buttonVerify).performClick()
    }

    /**
     * Polls the activity's started intents until one names a component and returns its class name,
     * or null if none arrives in time. Each poll takes an intent off the queue, so intents without
     * a component are dropped on the way.
     */
    private fun next(from: Activity): String? {
        var started: Intent? = null
        TestSupport.waitUntil { started = shadowOf(from).nextStartedActivity; started?.component != null }
        return started?.component?.className
    }

    @Test
    fun aNewUserGoesFromContinueThroughTheCodeAndRegistrationToTheMainScreen() {
        val login = login()
        // A number no test has signed in, so the right code leads on to registration.
        verify(login, WebServer.lastOtp(sendPhone(login, "5559001")))
        assertEquals(RegistrationActivity::class.java.name, next(login))

        val reg = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        val language = reg.findViewById<AutoCompleteTextView>(R.id.inputLanguage)
        val country = reg.findViewById<AutoCompleteTextView>(R.id.inputCountry)
        // The language and country fields are filled from their adapters' first entries, so the
        // test waits until both lists have items.
        assertTrue(TestSupport.waitUntil { (language.adapter?.count ?: 0) > 0 && (country.adapter?.count ?: 0) > 0 })
        reg.findViewById<TextView>(R.id.inputName).text = "Ann Nine"
        language.setText(language.adapter.getItem(0).toString())
        country.setText(country.adapter.getItem(0).toString())
        reg.findViewById<TextView>(R.id.inputDOB).text = "1/2/1990"
        reg.findViewById<CheckBox>(R.id.privacyPolicyCheck).isChecked = true
        reg.findViewById<View>(R.id.buttonNext).performClick()
        // Registration must end on the main screen with the entered name stored and an access
        // token saved.
        assertEquals(MainActivity::class.java.name, next(reg))
        assertEquals("Ann Nine", UserPreference.instance.name)
        assertTrue(UserPreference.instance.accessToken.isNotEmpty())
    }

    @Test
    fun aKnownNumberSignsInStraightToTheMainScreen() {
        // Signing in through TestSupport first makes the number known, so the code skips
        // registration and the stored name is the one given here.
        TestSupport.signIn("5559002", "Bo Nine")
        val login = login()
        verify(login, WebServer.lastOtp(sendPhone(login, "5559002")))
        assertEquals(MainActivity::class.java.name, next(login))
        assertEquals("Bo Nine", UserPreference.instance.name)
    }

    @Test
    fun signingInOnANewPhoneLetsTheChatMenuBlockAContact() {
        TestSupport.signIn("5559007", "Ed Nine")
        // Signing out of FirebaseAuth as well leaves the app with neither a token nor a Firebase
        // session, as on a new phone.
        FirebaseAuth.getInstance().signOut()
        val login = login()
        verify(login, WebServer.lastOtp(sendPhone(login, "5559007")))
        assertEquals(MainActivity::class.java.name, next(login))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opens a chat straight away with a number that no test signed in; Block must still reach
        // that peer.
        ChatActivity.start(app, "15559008", "Fay Nine", null, false)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Phone.clickMenu(chat, "Block")
        // The block goes out as a relay message to that peer whose payload is exactly this JSON.
        assertTrue(TestSupport.waitUntil { MesiboRelay.sent().any { it.peer == "15559008" && String(it.data ?: ByteArray(0)) == "{\"user_blocked\":true}" } })
    }

    @Test
    fun anEmptyNumberAndAWrongCodeShowTheirMessagesAndStayOnTheScreen() {
        val login = login()
        // Next with the number field still empty.
        login.findViewById<Button>(R.id.buttonNext).performClick()
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast())
        val number = sendPhone(login, "5559003")
        // Appending 9 to the issued code makes a code of a different length, so it cannot match.
        verify(login, WebServer.lastOtp(number) + "9")
        assertTrue(TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "The code is not valid" })
        // The screen stays open and no token is stored.
        assertTrue(!login.isFinishing && UserPreference.instance.accessToken.isEmpty())
    }

    /** An SMS-DELIVER PDU from "1234" whose body is UCS-2 text. */
    private fun pdu(text: String): ByteArray {
        // UCS-2 text written as UTF-16 big-endian, two bytes per character for the texts used
        // here.
        val body = text.toByteArray(Charsets.UTF_16BE)
        // The last header byte is body.size.toByte(), the body's length, so a body must stay
        // within 255 bytes, which is 127 characters; the 32-character message below takes 64.
        val header = byteArrayOf(0x00, 0x04, 0x04, 0x81.toByte(), 0x21, 0x43, 0x00, 0x08,
                0x20, 0x10, 0x51, 0x21, 0x00, 0x00, 0x00, body.size.toByte())
        return header + body
    }

    @Test
    fun theFirstNumberOfAnSmsFillsInTheCode() {
        val login = login()
        val code = WebServer.lastOtp(sendPhone(login, "5559004"))
        // Sent as an SMS_RECEIVED broadcast carrying the PDU in pdus and 3gpp in format.
        app.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", arrayOf<Any>(pdu("Your code is $code, valid 5 min")))
                .putExtra("format", "3gpp"))
        // The field must hold exactly the code and none of the words around it.
        assertTrue(TestSupport.waitUntil { login.findViewById<EditText>(R.id.inputOTP).text.toString() == code })
        // a code may begin with a zero
        app.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", arrayOf<Any>(pdu("Your code is 012345, valid 5 min")))
                .putExtra("format", "3gpp"))
        // Compared as text, so a code turned into a number on the way would lose its zero and fail
        // here.
        assertTrue(TestSupport.waitUntil { login.findViewById<EditText>(R.id.inputOTP).text.toString() == "012345" })
    }

    @Test
    fun logoutFromTheProfileClearsTheUserAndReturnsToTheSplashScreen() {
        TestSupport.signIn("5559005", "Cy Nine")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Logout asks for confirmation in an AppCompat AlertDialog; its positive button confirms.
        profile.findViewById<View>(R.id.logout).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(SplashActivity::class.java.name, next(profile))
        assertTrue(TestSupport.waitUntil { UserPreference.instance.accessToken.isEmpty() })
    }

    @Test
    fun aSessionConflictLandsOnTheLoginScreenWithTheUserCleared() {
        TestSupport.signIn("5559006", "Di Nine")
        // Sets a non-empty token first, so the empty string checked at the end shows that the
        // conflict cleared it.
        UserPreference.instance.accessToken = "token"
        // Feeds status 3 straight to DornevanChat's connection-status callback.
        DornevanChat.getInstance(app).Mesibo_onConnectionStatus(3)
        var started: Intent? = null
        // The login screen is started through the application, so its intent is read from the
        // application's queue rather than an activity's.
        TestSupport.waitUntil { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(LoginActivity::class.java.name, started?.component?.className)
        // the screens of the old session are closed, so Back cannot return to them
        assertTrue(started!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", UserPreference.instance.accessToken)
    }
}
