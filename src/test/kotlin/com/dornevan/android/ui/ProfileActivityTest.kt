package com.dornevan.android.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dornevan.android.R
import com.dornevan.android.TestSupport
import com.dornevan.android.core.UserPreference
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.models.Profile
import com.dornevan.android.ui.fragments.SettingsFragment
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import okhttp3.OkHttpClient
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = TestSupport.startStandIns()
    }

    @Before
    fun providers() = TestSupport.startProviders()

    /**
     * Set by profile() from Phone.signedIn(). The email and share checks build their expected
     * values from it, so each test must call profile() first.
     */
    private var me = ""

    /** A user registered with a birth date and country, opening the profile from the settings tab. */
    private fun profile(): ProfileActivity {
        me = Phone.signedIn()
        // Starts from the locally stored profile, sets the birth date and country on the server,
        // and empties the interests, so a later interests check sees only what the test typed.
        TestSupport.call { it.updateProfile(UserPreference.getInstance().getUserProfile().apply { dob = "3/5/2000"; country = 6; interests = arrayListOf() }) }
        val settings = Phone.tab<SettingsFragment>(Phone.start(), R.id.navigation_notifications)
        settings.requireView().findViewById<View>(R.id.profile).performClick()
        val profile = Phone.open<ProfileActivity>()
        // the screen binds the server's profile again when its own call answers: edits come after that
        val web = (ApplicationWrapper.retrofit!!.callFactory() as OkHttpClient).dispatcher()
        assertTrue(TestSupport.waitUntil { web.runningCallsCount() + web.queuedCallsCount() == 0 })
        TestSupport.waitUntil { true }
        // The date and country stored above must be on screen before the click below turns on edit
        // mode.
        assertTrue(profile.findViewById<TextView>(R.id.inputDOB).text.isNotEmpty() && profile.findViewById<TextView>(R.id.inputCountry).text.isNotEmpty())
        profile.findViewById<View>(R.id.editProfile).performClick()
        return profile
    }

    /**
     * Each call is a fresh server read, with the response's data cast to Profile.
     */
    private fun server() = TestSupport.call { it.getProfile() }.data as Profile

    @Test
    fun anEditedNameAndInterestsAreSavedAndShownAgainAfterARestart() {
        val profile = profile()
        // In edit mode the birth-date field opens a DatePickerDialog, which is closed again
        // without picking a date.
        profile.findViewById<View>(R.id.inputDOB).performClick()
        assertTrue(ShadowDialog.getLatestDialog().let { it is DatePickerDialog && it.isShowing })
        ShadowDialog.getLatestDialog().dismiss()
        profile.findViewById<EditText>(R.id.personName).setText("Me Renamed")
        profile.findViewById<EditText>(R.id.inputInterests).setText("Chess")
        Phone.clickMenu(profile, R.id.action_done)
        assertTrue(TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "Profile updated successfully" })
        // One typed interest reaches the server as a one-element list.
        assertEquals(listOf("Chess"), server().interests)
        // A newly built ProfileActivity acts as a restart, and its name field must fill with the
        // saved name.
        val again = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertTrue(TestSupport.waitUntil { again.findViewById<EditText>(R.id.personName).text.toString() == "Me Renamed" })
        assertEquals("Me Renamed", UserPreference.getInstance().getUserProfile().fullName)
    }

    @Test
    fun aSaveWithAnInvalidEmailIsRefusedWithTheScreensMessage() {
        val profile = profile()
        profile.findViewById<EditText>(R.id.inputEmail).setText("me@")
        Phone.clickMenu(profile, R.id.action_done)
        assertEquals("Please provide a valid email", ShadowToast.getTextOfLatestToast())
        assertEquals("$me@mail.example".removePrefix("1"), server().email)
    }

    @Test
    fun theShareLinkCarriesTheUserName() {
        val profile = profile()
        Phone.clickMenu(profile, R.id.action_share)
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does, so the
        // text is read from the inner intent.
        val share = shadowOf(profile).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text must end with a slash followed by the value that profile() stored in me.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/$me"))
    }

    @Test
    fun aCroppedPictureIsUploadedAndSavedWithTheProfile() {
        val profile = profile()
        profile.findViewById<View>(R.id.profileImage).performClick()
        // Clicking the picture starts the cropper for a result, and that same intent is used to
        // build a real CropImageActivity.
        val cropIntent = shadowOf(profile).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent.intent).setup().get()
        val picture = File(profile.cacheDir, "me.png")
        // A 40x30 PNG in the cache directory is the picture that gets cropped.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The cropper's first request is answered with RESULT_OK and the file's Uri. The cropper's
        // result code and intent are then handed back to the profile screen as the answer to its
        // crop request.
        shadowOf(crop).receiveResult(shadowOf(crop).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        shadowOf(profile).receiveResult(cropIntent.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        Phone.clickMenu(profile, R.id.action_done)
        // Saving uploads the picture, and the server profile's picture field must become
        // non-empty.
        assertTrue(TestSupport.waitUntil { !server().profilePic.isNullOrEmpty() })
    }
}
