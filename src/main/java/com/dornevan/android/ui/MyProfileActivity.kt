/*
 * Fills the profile screen with name, picture, phone, email, country and date of birth, and offers
 * suggestions for country and interests. It first binds the cached profile from UserPreference,
 * then fetches a fresh copy from the server, saves it and binds again, so cached data stays on
 * screen until the request answers. Country suggestions come from the local UserRepo on a
 * background thread, interest suggestions from a web call, and both feed autocomplete fields.
 * Tapping the picture opens a square cropper whose result returns through onActivityResult, and
 * tapping the birth date opens a date picker whose latest selectable date is sixteen years before
 * today.
 */
package com.dornevan.android.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textfield.TextInputEditText
import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.core.UserPreference
import com.dornevan.android.core.toast
import com.dornevan.android.core.webcalls.APIResult
import com.dornevan.android.core.webcalls.APIResultArray
import com.dornevan.android.core.webcalls.WebInterface
import com.dornevan.android.db.model.Country
import com.dornevan.android.db.repo.UserRepo
import com.dornevan.android.models.Interests
import com.dornevan.android.models.Profile
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.ArrayList
import java.util.Calendar

class MyProfileActivity : BaseActivity() {

    private var calender: Calendar = Calendar.getInstance()
    /**
     * The date picker first opens sixteen years before the current date, on today's month and day.
     */
    private var mYear: Int = calender.get(Calendar.YEAR) - 16
    private var mMonth: Int = calender.get(Calendar.MONTH)
    private var mDay: Int = calender.get(Calendar.DAY_OF_MONTH)
    private var datePickerDialog: DatePickerDialog? = null
    private var imageUri: Uri? = null
    var countryList: List<Country>? = null
    var interestsList: ArrayList<Interests>? = null
    /**
     * Reset to false whenever a new cropped picture is accepted.
     */
    var isProfileUploaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_profile)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Binding the cached profile before loadProfile keeps the fields filled while the request
        // runs.
        bindProfile()
        loadProfile()
        loadCountryList()
        loadInterestsList()
        findViewById<TextView>(R.id.inputDOB).setOnClickListener {
            showDatePicker()
        }
        findViewById<SimpleDraweeView>(R.id.profileImage).setOnClickListener {
            CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.RECTANGLE).setAspectRatio(1, 1)
                .start(this@MyProfileActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // handle result of the crop image activity
        if (requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                isProfileUploaded = false
                imageUri = result.uri
                findViewById<SimpleDraweeView>(R.id.profileImage).setImageURI(imageUri)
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
                // The result's data is cast to Profile and saved to UserPreference first, because
                // bindProfile reads from there, not from this result.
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
        findViewById<AppCompatTextView>(R.id.personName).text = profile.fullName
        findViewById<SimpleDraweeView>(R.id.profileImage).setImageURI(profile.profilePic)
        findViewById<TextView>(R.id.inputMobile).text = profile.phone_number
        findViewById<TextInputEditText>(R.id.inputEmail).setText(profile.email)
        // The country lookup runs off the main thread and writes the name back on the UI thread; a
        // country that is not found sets null text, which clears the field.
        doAsync {
            val country = UserRepo.getInstance().getCountry(profile.country)
            uiThread {
                findViewById<AppCompatAutoCompleteTextView>(R.id.inputCountry).setText(country?.name)
            }
        }
        findViewById<TextView>(R.id.inputDOB).text = profile.dob
    }

    private fun showDatePicker() {
        // The dialog is built once and reused, so the sixteen-year shift below runs only on the
        // first tap.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    findViewById<TextView>(R.id.inputDOB).text =
                        String.format("%s/%s/%s", monthOfYear + 1, dayOfMonth.toString(), year)
                    mYear = year
                    mMonth = monthOfYear
                    mDay = dayOfMonth
                }, mYear, mMonth, mDay
            )
            // This moves the shared calender itself back sixteen years before its time is read as
            // the latest selectable date.
            calender.add(Calendar.YEAR, -16)
            datePickerDialog?.datePicker?.maxDate = calender.timeInMillis
        }
        datePickerDialog?.show()
    }

    private fun loadCountryList() {
        doAsync {
            // The query runs in the background; the adapter is built inside uiThread because it
            // touches views.
            countryList = UserRepo.getInstance().getCountryList()
            uiThread {
                val adapter = ArrayAdapter<Country>(
                    this@MyProfileActivity,
                    android.R.layout.simple_list_item_1,
                    countryList!!
                )
                findViewById<AppCompatAutoCompleteTextView>(R.id.inputCountry).setAdapter(adapter)
                // A threshold of 1 starts suggestions after the first typed character.
                findViewById<AppCompatAutoCompleteTextView>(R.id.inputCountry).threshold = 1
            }
        }
    }

    private fun loadInterestsList() {
        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResultArray<*>, statusCode: Int) {
                dismissProgress()
                // Entries that are not Interests are dropped before the list backs the adapter.
                interestsList = result.data?.filterIsInstance<Interests>() as ArrayList<Interests>?
                val adapter = ArrayAdapter<Interests>(
                    this@MyProfileActivity,
                    android.R.layout.simple_list_item_1,
                    interestsList!!
                )
                findViewById<AppCompatMultiAutoCompleteTextView>(R.id.inputInterests).setAdapter(adapter)
                findViewById<AppCompatMultiAutoCompleteTextView>(R.id.inputInterests).threshold = 1
                // CommaTokenizer lets several interests be entered in one field, each completed on
                // its own and separated by commas.
                findViewById<AppCompatMultiAutoCompleteTextView>(R.id.inputInterests).setTokenizer(
                    MultiAutoCompleteTextView.CommaTokenizer())
            }

            override fun onFail(message: String, statusCode: Int) {
                // Any failure is reported to the user.
                toast("Failed to load interests, Please try again")
            }
        }).getInterestsList()
    }
}
