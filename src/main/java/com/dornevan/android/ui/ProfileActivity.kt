/*
 * Shows the signed-in user's profile and lets the user edit and save it, share a link to their
 * account, and log out. The cached profile from UserPreference is bound first, then refreshed from
 * the server through WebInterface. Countries come from a local Realm through Monarchy, and
 * interests come from the server. Editing is gated by isEdittingActive: the edit button unlocks
 * the fields and reveals the done item, which validates input in getUpdatedProfile. If a newly
 * cropped picture is pending, it is uploaded first, and the upload listener's onSuccess then
 * builds and sends the profile.
 */
package com.dornevan.android.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView

import com.google.firebase.auth.FirebaseAuth
import com.googbits.qaliber.utils.ValidationUtils
import com.dornevan.android.DornevanChat
import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.core.UserPreference
import com.dornevan.android.core.toast
import com.dornevan.android.core.upload.UploadFile
import com.dornevan.android.core.webcalls.APIResult
import com.dornevan.android.core.webcalls.APIResultArray
import com.dornevan.android.core.webcalls.WebInterface
import com.dornevan.android.db.repo.UserRepo
import com.dornevan.android.models.Interests
import com.dornevan.android.models.Profile
import com.dornevan.android.realm.Country
import com.dornevan.android.utils.AlertDialog
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.zhuinden.monarchy.Monarchy

import io.realm.RealmConfiguration

import kotlinx.android.synthetic.main.activity_profile.*

import org.jetbrains.anko.doAsync

import java.util.Calendar

class ProfileActivity : BaseActivity(), UploadFile.UploadListener {
    /**
     * Becomes true only when an upload succeeds, and false again when a new image is cropped or an
     * upload starts or fails, so the done action uploads only a picture that hasn't been sent yet.
     */
    private var isProfileUploaded: Boolean = false
    /**
     * Realm at schema version 44; when the stored schema needs migration, the Realm file is
     * deleted rather than migrated, so locally stored rows such as countries can disappear.
     */
    private val monarchy: Monarchy = Monarchy.Builder()
        .setRealmConfiguration(
            RealmConfiguration.Builder()
                .schemaVersion(44L)
                .deleteRealmIfMigrationNeeded()
                .build()
        ).build()
    /**
     * Built lazily on the first DOB tap and then reused, so its starting date and max date are
     * fixed when it is first created.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Local URI of the cropped picture; non-null means the user picked a picture during this
     * screen's lifetime.
     */
    private var imageUri: Uri? = null
    private var uploadManager: UploadFile? = null
    var isEdittingActive = false
    /**
     * Remote URL returned by a finished upload, copied into the profile by getUpdatedProfile.
     */
    private var profilePicPath: String? = null
    private var countryList: List<Country>? = null
    var interestsList: ArrayList<Interests>? = null
    private var calender: Calendar = Calendar.getInstance()
    /**
     * Default picker year is the current year minus 16, with today's month and day; a picked date
     * overwrites these three fields.
     */
    private var mYear = calender.get(Calendar.YEAR) - 16
    private var mMonth = calender.get(Calendar.MONTH)
    private var mDay = calender.get(Calendar.DAY_OF_MONTH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

    }

    /**
     * The done item is visible only while editing; invalidateOptionsMenu in the edit handler and
     * after a successful update re-runs this to toggle it.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)

        menu?.findItem(R.id.action_done)?.let {
            it.isVisible = isEdittingActive
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_done) {
            // getUpdatedProfile returns null after showing a toast when validation fails, so
            // nothing is sent in that case.
            getUpdatedProfile()?.let {
                if (imageUri != null && !isProfileUploaded) {
                    uploadProfilePic()
                } else {
                    updateProfile(it)
                }
            }
        } else if (item.itemId == R.id.action_share) {
            val shareBody = "Chat with me in MiTChat\nhttps://chat.sample-app.example/" +
                    UserPreference.getInstance().userName

            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "MiTChat")
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, "Share via"))
        }


        // Every branch falls through to the super call, whose result is returned to the framework.
        return super.onOptionsItemSelected(item)
    }

    /**
     * inputMobile is not in this set, so it stays display-only whatever the editing state.
     */
    private fun enableInputFields(enable: Boolean) {
        inputDOB.isEnabled = enable
        inputCountry.isEnabled = enable
        inputCareer.isEnabled = enable
        inputEmail.isEnabled = enable
        inputInterests.isEnabled = enable
        personName.isEnabled = enable
    }


    /**
     * Runs once the views exist: the cached profile is shown at once, and loadProfile rebinds it
     * when the server answers.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        bindProfile()
        loadProfile()
        loadCountryList()
        loadInterestsList()
        // The cropper opens only in editing mode and is fixed to a 1:1 rectangle; its result
        // arrives in onActivityResult.
        profileImage.setOnClickListener {
            if (isEdittingActive)
                CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setAspectRatio(1, 1)
                    .start(this)
        }

        logout.setOnClickListener {

            AlertDialog.newInstance(this)
                .withMessage("Are you sure, you want to logout ?")
                .withTitle("Logout")
                .withPositiveButton("Logout") { dialog, which ->
                    doAsync {
                        UserRepo.getInstance().clearAllUserData()
                        DornevanChat.getInstance(this@ProfileActivity).disconnect()
                        UserPreference.getInstance().logOut()
                        FirebaseAuth.getInstance().signOut()
                    }

                    startActivity(Intent(this, SplashActivity::class.java).apply {
                        // These flags start the splash screen in a fresh task with the old stack
                        // cleared, and finishAffinity closes the activities that remain.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                    finishAffinity()
                }.withNegativeButton("Cancel", null)
                .show()

        }


        editProfile.setOnClickListener {
            isEdittingActive = true
            invalidateOptionsMenu()
            enableInputFields(true)
        }

        inputDOB.setOnClickListener {
            showDatePicker()
        }

        // Fields start locked and are unlocked only through editProfile.
        enableInputFields(false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful crop resets isProfileUploaded so the next done triggers an upload; a crop
        // error only shows a toast, and a cancel keeps the previous image.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                isProfileUploaded = false
                imageUri = result.uri
                profileImage.setImageURI(result.uri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                toast("Failed to select profile pic, Please try again")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun loadProfile() {
        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                super.onSuccess(result, statusCode)
                // The server profile is saved into UserPreference, and bindProfile reads it back
                // from there, so the screen and the cache stay the same.
                val profile = result.data as Profile

                UserPreference.getInstance().saveUserData(profile)
                bindProfile()
            }

            override fun onFail(message: String, statusCode: Int) {
                super.onFail(message, statusCode)
                // A failure keeps the cached profile on screen and tells the user.
                toast("Failed to load profile, Please try again")
            }
        }).getProfile()
    }

    private fun bindProfile() {
        val profile = UserPreference.getInstance().getUserProfile()
        personName.setText(profile.fullName)
        profileImage.setImageURI(profile.profilePic)
        inputMobile.text = profile.phone_number
        inputEmail.setText(profile.email)
        inputCareer.setText(profile.career)

        // Shows the Country whose id matches profile.country, copied out of Realm before toString;
        // when no row matches, the field is set to null and clears.
        monarchy.doWithRealm {
            inputCountry.setText(
                it.where(Country::class.java)
                    .equalTo(Country.FIELD_ID, profile.country)
                    .findFirst()
                    ?.let { country -> it.copyFromRealm(country) }
                    ?.toString()
            )
        }

        inputDOB.text = profile.dob
    }


    private fun showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    inputDOB.text = String.format("%s/%s/%s", monthOfYear + 1, dayOfMonth, year)
                    mYear = year
                    mMonth = monthOfYear
                    mDay = dayOfMonth
                },
                mYear, mMonth, mDay
            )

            // Latest selectable birth date is 16 years back
            calender.add(Calendar.YEAR, -16)

            // maxDate takes epoch millis from the calendar shifted above; because the dialog is
            // reused, that shift happens only once.
            datePickerDialog?.datePicker?.maxDate = calender.timeInMillis
        }
        datePickerDialog?.show()
    }


    private fun loadCountryList() {

        // Detached copies of all Country rows serve both the dropdown and later name validation;
        // threshold 1 shows suggestions after one typed character.
        monarchy.doWithRealm { realm ->

            countryList = realm.copyFromRealm(realm.where(Country::class.java).findAll().toList())

            inputCountry.setAdapter(
                ArrayAdapter(
                    this, android.R.layout.simple_list_item_1,
                    countryList as List<Country>
                )
            )

            inputCountry.threshold = 1


        }

    }

    private fun loadInterestsList() {

        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResultArray<*>, statusCode: Int) {
                dismissProgress()

                // filterIsInstance drops any element that isn't Interests before the list backs
                // the adapter.
                interestsList = result.data?.filterIsInstance<Interests>() as ArrayList<Interests>?

                inputInterests.setAdapter(
                    ArrayAdapter(
                        this@ProfileActivity, android.R.layout.simple_list_item_1,
                        interestsList as List<Interests>
                    )
                )
                inputInterests.setThreshold(1)
                // CommaTokenizer lets several interests be picked into one field, separated by
                // commas, which getInterests later splits.
                inputInterests.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
            }

            override fun onFail(message: String, statusCode: Int) {
                // Like loadProfile, a failure is reported to the user.
                toast("Failed to load interests, Please try again")
            }
        }).getInterestsList()

    }

    /**
     * Checks run in this order: email (only when non-empty), name, country, DOB, then country
     * membership. The first failure shows a toast, focuses its field and returns null; on success
     * it overwrites fields of the profile from getUserProfile and returns it.
     */
    private fun getUpdatedProfile(): Profile? {
        if ((inputEmail.text?.length ?: 0) > 0) {
            if (!ValidationUtils.isValidEmail(inputEmail.text)) {
                toast("Please provide a valid email")
                inputEmail.requestFocus()
                return null
            }
        }

        if (personName.length() > 0) {

            if (inputCountry.length() > 0) {

                if (inputDOB.length() > 0) {

                    if (checkCountryIsValid()) {

                        val profile = UserPreference.getInstance().getUserProfile()

                        profile.also {

                            it.fullName = personName.text.toString()
                            // Uses the first country whose name equals the text, which
                            // checkCountryIsValid has already confirmed exists; a null list gives
                            // 0L.
                            it.country =
                                countryList?.first { country -> country.name == inputCountry.text.toString() }?.id
                                    ?: 0L
                            it.dob = inputDOB.text.toString()
                            it.interests = getInterests()

                            profilePicPath?.let { profilePicPath ->
                                it.profilePic = profilePicPath
                            }

                            // An empty picture string is stored as null.
                            if (it.profilePic?.length == 0) {
                                it.profilePic = null
                            }

                            // Email is overwritten only when non-empty, so clearing the field
                            // keeps the old email, while a blank career becomes null.
                            if ((inputEmail.text?.length ?: 0) > 0)
                                it.email = inputEmail.text.toString()
                            it.career = if (inputCareer.text.toString().isEmpty())
                                null
                            else
                                inputCareer.text.toString()
                        }

                        return profile

                    } else {
                        toast("Please choose a valid country from list")
                        inputCountry.requestFocus()
                    }
                } else {
                    toast("Please let us know your Date Of birth")
                    inputDOB.requestFocus()
                }
            } else {
                toast("Please let us know your country")
                inputCountry.requestFocus()
            }
        } else {
            toast("Please give us your name")
            personName.requestFocus()
        }


        return null
    }

    /**
     * Splits on commas without trimming or dropping pieces, so "Music, Art, " gives "Music", "
     * Art" and " ".
     */
    private fun getInterests(): ArrayList<String> {
        val interests = inputInterests.text.toString().split(",")

        val finalInterests = arrayListOf<String>()
        for (interest in interests) {
            finalInterests.add(interest)
        }

        return finalInterests

    }

    /**
     * Walks the list backwards looking for an exact, case-sensitive name match; returns true as
     * soon as one is found.
     */
    private fun checkCountryIsValid(): Boolean {
        var validCountry: Country? = null
        countryList?.listIterator(countryList?.size!!)?.let {
            while (it.hasPrevious()) {
                val country = it.previous()
                if (country.name == inputCountry.text.toString()) {
                    validCountry = country
                    break
                }
            }
        }

        return validCountry != null
    }

    private fun uploadProfilePic() {
        isProfileUploaded = false
        if (uploadManager == null) {
            uploadManager = UploadFile(this)
            uploadManager?.setUploadListener(this)
        }
        // Uploads the file at the URI's path; the progress dialog stays up until onSuccess or
        // onFail dismisses it.
        uploadManager?.upLoad(imageUri?.path)

        showProgress("Uploading Picture", "Please Wait...")

    }

    /**
     * The profile is built and sent on the UI thread because it reads views. getUpdatedProfile
     * validates the fields again at that moment, this time with profilePicPath set.
     */
    override fun onSuccess(url: String, extras: Any?) {

        profilePicPath = url
        isProfileUploaded = true
        dismissProgress()
        runOnUiThread {
            updateProfile(getUpdatedProfile()!!)
        }
    }

    override fun onFail(extras: Any?) {
        dismissProgress()
        isProfileUploaded = false
    }

    /**
     * On success, editing mode ends: the menu is refreshed and the fields are locked. On failure,
     * the server message is shown and editing stays active so the user can retry.
     */
    private fun updateProfile(profileToUpdate: Profile) {
        showProgress("Updating Profile", "Please wait ...")
        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                super.onSuccess(result, statusCode)
                dismissProgress()
                isEdittingActive = false
                invalidateOptionsMenu()
                enableInputFields(false)
                toast("Profile updated successfully")
            }

            override fun onFail(message: String, statusCode: Int) {
                super.onFail(message, statusCode)
                dismissProgress()
                toast(message)
            }
        }).updateProfile(profileToUpdate)
    }

    /**
     * Upload progress is ignored; the user sees only the indeterminate dialog from
     * uploadProfilePic.
     */
    override fun onProgress(progress: Long, extras: Any?) {

    }
}
