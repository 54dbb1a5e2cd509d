/*
 * Drives the sign-up screen: country and language suggestions come from the local Realm database
 * on one background thread, and interest suggestions come from a web call. The user can also crop
 * a square profile picture and pick a date of birth at least sixteen years back. Tapping Next
 * requires the privacy checkbox. If a cropped picture has no uploaded URL yet, the upload runs
 * first and its success callback passes the returned URL into registration; otherwise registration
 * is sent at once. The userProfile getter validates the form and builds the request, and a
 * successful response stores the session and opens the main screen in a fresh task.
 */
package com.dornevan.android.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView

import androidx.core.app.ActivityCompat

import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.core.UserPreference
import com.dornevan.android.core.makeTranslucent
import com.dornevan.android.core.toast
import com.dornevan.android.core.constants.Constants
import com.dornevan.android.core.upload.UploadFile
import com.dornevan.android.core.webcalls.APIResult
import com.dornevan.android.core.webcalls.APIResultArray
import com.dornevan.android.core.webcalls.WebInterface
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.models.Interests
import com.dornevan.android.models.Profile
import com.dornevan.android.realm.Country
import com.dornevan.android.realm.Language
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import io.realm.Realm

import kotlinx.android.synthetic.main.activity_registration.*

import java.util.Calendar
import java.util.concurrent.Executors

/**
 * The activity is its own upload listener, so the three callbacks at the end receive results from
 * the UploadFile created in uploadProfilePic.
 */
class RegistrationActivity : BaseActivity(), UploadFile.UploadListener {
    private var countryList: List<Country>? = null
    var interestsList: ArrayList<Interests>? = null
    var languageList: List<Language>? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var imageUri: Uri? = null
    private var uploadManager: UploadFile? = null
    /**
     * A single worker thread runs both Realm reads in submission order, so countries load before
     * languages; onDestroy shuts it down so it accepts no more tasks.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }


    /**
     * The picker's starting date is today's day and month sixteen years back; for example, on a 10
     * June it opens on 10 June of the year sixteen earlier. These fields are read only when the
     * dialog is first built, and calender itself is not shifted here.
     */
    private val calender = Calendar.getInstance()
    private var mYear = calender[Calendar.YEAR] - 16
    private var mMonth = calender[Calendar.MONTH]
    private var mDay = calender[Calendar.DAY_OF_MONTH]

    /**
     * Tells the Next button whether the current picture already has an uploaded URL. It is reset
     * when a new picture is cropped or an upload fails, so the next tap uploads again.
     */
    private var isProfileUploaded = false

    /**
     * Holds the URL from a successful upload and stays null when no picture was chosen, so
     * registration is then sent without a picture.
     */
    private var profilePicPath:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        makeTranslucent()
        // A transparent bar with an empty title leaves only the Up arrow over the translucent
        // layout; onOptionsItemSelected handles that arrow.
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ActivityCompat.getColor(this, android.R.color.transparent)))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    fun showPrivacyPolicy(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/eula.html"))
        startActivity(intent)
    }

    protected override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        inputDOB.setOnClickListener {
            showDatePicker()
        }
        loadCountryList()
        loadInterestsList()
        loadLanguagesList()

        buttonNext.setOnClickListener {

            val privacyAgree = this.privacyPolicyCheck.isChecked;

            // Case trace: with the box ticked and a new unuploaded picture, only the upload starts
            // and onSuccess continues. With no picture, or one already uploaded, registration runs
            // now with profilePicPath, which may be null.
            if(privacyAgree){
                if(imageUri != null && !isProfileUploaded){
                    uploadProfilePic()
                }else{
                    completeRegistration(this.profilePicPath);
                }
            }else{
                toast("Please agree to the terms and conditions to continue")
            }



        }


        profileImage.setOnClickListener {
            // Crops to a 1:1 square, and the result comes back through onActivityResult under the
            // library's request code.
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setAspectRatio(1, 1)
                    .start(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                // A new crop invalidates any earlier upload, so the next Next tap uploads this
                // picture.
                isProfileUploaded = false
                imageUri = result!!.uri
                profileImage!!.setImageURI(imageUri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result!!.error
                toast("Failed to select profile pic, Please try again")
            }
        }
        // Results for other request codes go on to the base class unchanged.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun completeRegistration(profilePicURL: String?) {
        // The getter validates the form on every read and shows its own toast; null means a check
        // failed, and no request is sent.
        val userProfile = userProfile
        if (userProfile != null) {
            userProfile.profilePic = profilePicURL
            showProgress("", "Please wait...")
            val webInterface = WebInterface(object : WebInterface.APICallBack() {
                override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                    dismissProgress()
                    toast("Registration Success")

                    // Missing tokens are stored as empty strings, so the preferences never hold
                    // null for them.
                    UserPreference.Companion.getInstance().accessToken = if(result.token != null) result.token as String else ""
                    UserPreference.Companion.getInstance().saveUserData(result.data as Profile)

                    UserPreference.Companion.getInstance().mesiboToken = if(result.mesiboToken != null) result.mesiboToken as String else ""
                    Constants.profile = result.data as Profile?
                    ApplicationWrapper.getInstance()?.connectToChat()
                    val intent = Intent(this@RegistrationActivity, MainActivity::class.java)
                    // The flags plus finishAffinity clear the sign-up screens from the back stack,
                    // so Back from the main screen cannot return here.
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    startActivity(intent)
                    finishAffinity()
                }

                override fun onFail(message: String, statusCode: Int) {
                    dismissProgress();
                    toast(message)
                }
            })
            webInterface.registerUser(userProfile)
        }
    }

    private fun showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog(this, { _, year, monthOfYear, dayOfMonth ->
                inputDOB.text = String.format("%s/%s/%s", monthOfYear + 1, dayOfMonth, year)
                mYear = year
                mMonth = monthOfYear
                mDay = dayOfMonth
            }, mYear, mMonth, mDay)
            // This block runs only while the dialog is null, so calender shifts back sixteen years
            // just once, and maxDate blocks any later birth date. The same dialog is reused
            // afterwards and keeps the user's last choice.
            calender.add(Calendar.YEAR, -16)
            datePickerDialog?.datePicker?.maxDate = calender.timeInMillis
        }
        datePickerDialog?.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun loadCountryList() {
        executor.execute {
            // The Realm instance is opened and closed on the worker thread, and copyFromRealm
            // detaches the countries so countryList outlives the instance.
            Realm.getDefaultInstance().let { realm ->
                val countryResult = realm.where(Country::class.java).findAll()
                countryList = realm.copyFromRealm(countryResult.toList())
                val countryAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, countryList!!)
                // Views may only be touched on the UI thread, so the built adapter is handed over
                // here.
                runOnUiThread {
                    countryAdapter.setNotifyOnChange(true)
                    inputCountry.setAdapter(countryAdapter)
                    // Suggestions appear after one typed character.
                    inputCountry.threshold = 1
                }
                realm.close()
            }
        }
    }

    private fun loadInterestsList() {
        val webInterface = WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResultArray<*>, statusCode: Int) {
                dismissProgress()
                // Only elements that really are Interests are kept; anything else in the result
                // data is dropped.
                interestsList = result.data?.filterIsInstance<Interests>()?.toCollection(ArrayList())
                val interestsAdapter = ArrayAdapter(this@RegistrationActivity, android.R.layout.simple_list_item_1, interestsList!!)
                inputInterests.setAdapter(interestsAdapter)
                inputInterests.threshold = 1
                // The comma tokenizer lets the field hold several interests, each completed on its
                // own.
                inputInterests.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
            }

            override fun onFail(message: String, statusCode: Int) {
                // Any failure is reported to the user.
                toast("Failed to load interests, Please try again")
            }
        })
        webInterface.getInterestsList()
    }

    private fun loadLanguagesList() {
        executor.execute {
            Realm.getDefaultInstance().use { realm ->
                val languageResult = realm.where(Language::class.java).findAll()
                languageList = realm.copyFromRealm(languageResult)
                // copyFromRealm returns detached objects, so the list stays usable after the realm closes
                val languageAdapter = ArrayAdapter(this@RegistrationActivity, android.R.layout.simple_list_item_1, languageList!!)
                runOnUiThread {
                    inputLanguage.setAdapter(languageAdapter)
                    inputLanguage.threshold = 1
                }
            }
        }

    }

    private val userProfile: Profile?
        get() {
            // Checks run in this order: name, language, country, date of birth, then whether
            // country and language exactly match list entries. The first failure shows its
            // message, focuses that field and returns null.
            if (inputName.length() > 0) {
                if (inputLanguage.length() > 0) {
                    if (inputCountry.length() > 0) {
                        if (inputDOB.length() > 0) {
                            if (checkCountryIsValid()) {
                                if (checkLanguageIsValid()) {
                                    val profile = Profile()
                                    profile.fullName = inputName.text.toString()
                                    // checkCountryIsValid has already found an exact name match,
                                    // so first does not throw here; the same holds for the
                                    // language lookup below.
                                    val country = countryList?.first { it.name == inputCountry.text.toString()}
                                    profile.country = country?.id ?: 0
                                    profile.dob = inputDOB.text.toString()
                                    val language = languageList?.first { it.language_name == inputLanguage.text.toString()}
                                    profile.language = language?.id ?: 0
                                    return profile
                                } else {
                                    toast("Please choose a valid language from list")
                                    inputLanguage.requestFocus()
                                }
                            } else {
                                toast("Please choose a valid country from list")
                                inputCountry.requestFocus()
                            }
                        } else {
                            toast("Please let us know your Date Of birth")
                            inputDOB.requestFocus()
                        }
                    } else {
                        toast("Please tell us your nationality")
                        inputCountry.requestFocus()
                    }
                } else {
                    toast("Please let us know your preferred language")
                    inputLanguage.requestFocus()
                }
            } else {
                toast("Please give us your name")
                inputName.requestFocus()
            }
            return null
        }

    /**
     * The comparison is exact and case-sensitive against the loaded names. While the background
     * load is unfinished countryList is null, so this returns false and the user is asked to
     * choose from the list.
     */
    private fun checkCountryIsValid(): Boolean {
        var country:Country? = null;
        countryList?.lastOrNull { it.name == inputCountry.text.toString() }?.let {
            country  = it;
        }
        return !(country == null);
    }

    /**
     * It matches language_name the same way, and returns false while the language list is still
     * null.
     */
    private fun checkLanguageIsValid():Boolean{
        var language:Language? = null;
        languageList?.lastOrNull { it.language_name == inputLanguage.text.toString() }?.let {
            language  = it;
        }
        return !(language == null);
    }

    /**
     * It passes the path of the cropped image's Uri to the uploader. The progress dialog stays up
     * until onSuccess or onFail dismisses it.
     */
    private fun uploadProfilePic(){
        isProfileUploaded = false;
        // The uploader is created once and reused, so a retry after a failure registers no second
        // listener.
        if (null == uploadManager) {
            uploadManager = UploadFile(this)
            uploadManager!!.setUploadListener(this)
        }
        if (null != uploadManager)
            uploadManager!!.upLoad(imageUri?.path)
        showProgress("Uploading Picture","Please Wait...");
    }

    /**
     * Upload progress is ignored, and the dialog keeps its fixed message.
     */
    override fun onProgress(progress: Long, extras: Any?) {

    }

    /**
     * A finished upload flows straight into registration with the returned URL. If registration
     * then fails, isProfileUploaded stays true, so the next tap skips the upload and reuses this
     * URL.
     */
    override fun onSuccess(url: String, extras: Any?) {
        profilePicPath = url;
        isProfileUploaded = true;
        dismissProgress();
        completeRegistration(profilePicPath);
    }

    /**
     * It shows no message; the flag stays false, so the next Next tap starts the upload again.
     */
    override fun onFail(extras: Any?) {
        dismissProgress();
        isProfileUploaded = false
    }

}
