/*
 * Shows a splash screen that makes sure the country and language lists are cached locally and a
 * push-messaging token is stored, then sends the user on. Each missing list is fetched over the
 * web. On success it is written to Realm through Monarchy, its loaded flag is set and onNext is
 * called. On failure a retry dialog sends the same request again. onNext continues only once both
 * lists are loaded, and only the first time. With a stored access token it opens MainActivity
 * directly. Otherwise, after a pause, it shows the login-blocked message or the continue button.
 */
package com.dornevan.android.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.dornevan.android.R
import com.dornevan.android.core.UserPreference
import com.dornevan.android.core.hideActionBar
import com.dornevan.android.core.makeTranslucent
import com.dornevan.android.core.setStatusBarThemeDark
import com.dornevan.android.core.webcalls.APIResultArray
import com.dornevan.android.core.webcalls.WebInterface
import com.dornevan.android.realm.Country
import com.dornevan.android.realm.Language
import com.dornevan.android.utils.AlertDialog
import com.dornevan.android.utils.PrintUtil
import com.zhuinden.monarchy.Monarchy

import io.realm.RealmConfiguration

import java.util.concurrent.Executors

class SplashActivity : AppCompatActivity() {

    // region variables
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Set on back press; once true, late web and token callbacks neither call onNext nor show a
     * retry dialog.
     */
    var isCanceled = false
    /**
     * These three flags are read from UserPreference once, when the activity is constructed.
     */
    var isCountryListLoaded = UserPreference.instance.hasCountries
    var isLanguageListLoaded = UserPreference.instance.hasLanguages
    var hasFCMToken = UserPreference.instance.fcmToken.isNotEmpty()
    /**
     * Up to three callbacks can call onNext, so this flag keeps the navigation to a single run.
     */
    private var isNextStarted = false

    /**
     * With deleteRealmIfMigrationNeeded, a schema that differs from version 44 wipes the local
     * Realm database instead of migrating it.
     */
    private val monarchy = Monarchy.Builder().setRealmConfiguration(
        RealmConfiguration.Builder()
            .schemaVersion(44)
            .deleteRealmIfMigrationNeeded().build()
    ).build()

    // endregion variables
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        hideActionBar();

        makeTranslucent()

        setStatusBarThemeDark()

        PrintUtil.println("Token${UserPreference.instance.fcmToken}")

        // Both requests run at the same time, and each success calls onNext, so whichever finishes
        // second passes its check.
        if (!isCountryListLoaded)
            loadCountryWeb()
        if (!isLanguageListLoaded)
            loadLanguagesList()
        // With both lists already cached, the screen moves on at once; the token fetch below does
        // not hold this up.
        if (isCountryListLoaded && isLanguageListLoaded)
            onNext()
        // The token callback also calls onNext, but onNext moves on only once per screen.
        if (!hasFCMToken)
            getFCMToken()


        val textView = findViewById(R.id.infoTNCAgreement) as TextView
        // LinkMovementMethod makes the links in the agreement text clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance())
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // The list-load callbacks and the token callback check this flag.
        isCanceled = true;
    }

    private fun onNext() {

        // hasFCMToken is not checked here, so navigation never waits for the token.
        if (isCountryListLoaded && isLanguageListLoaded && !isNextStarted) {
            isNextStarted = true

            if (UserPreference.instance.accessToken.isNotEmpty()) {

                val intent = Intent(this, MainActivity::class.java)

                // The chat extras are forwarded only when UserId is present; a null UserId becomes
                // an empty string.
                if (getIntent().hasExtra("UserId")) {
                    intent.putExtra("UserId", getIntent().getStringExtra("UserId") ?: "")
                    intent.putExtra("isGroup", getIntent().getBooleanExtra("isGroup", false))
                }

                startActivity(intent)
                // finishAffinity also closes the activities below this one in the task, so Back
                // cannot return to the splash.
                finishAffinity()

            } else {

                // Without an access token, the screen waits 2000 ms before it reacts.
                Handler().postDelayed({
                    runOnUiThread {

                        if (UserPreference.instance.isBlocked) {
                            // The flag is cleared before the dialog opens, so the blocked-login
                            // error shows only once.
                            UserPreference.instance.isBlocked = false
                            AlertDialog.newInstance(this)
                                .withTitle("Login Failed")
                                .withMessage(UserPreference.instance.errorResponse)
                                .withPositiveButton("OK") { dialog, which ->
                                    dialog.dismiss()
                                }
                                .show()
                        } else {

                            // When not blocked, the progress bar is swapped for the continue
                            // button and the agreement text.
                            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE;
                            findViewById<Button>(R.id.buttonContinue).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.infoTNCAgreement).visibility = View.VISIBLE

                        }
                    }
                }, 2000);
            }
        }
    }

    private fun getFCMToken() {

        var instanceId = FirebaseInstanceId.getInstance()
        instanceId.getInstanceId().addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure, the same request is issued again from inside the callback.
                getFCMToken()
                return@OnCompleteListener
            }

            // Get new Instance ID token
            val token = task.result?.token

            // Print and log
            PrintUtil.println("Token : $token")

            // A null token is stored as an empty string.
            UserPreference.instance.fcmToken = token ?: ""

            hasFCMToken = true

            if (!isCanceled) onNext()

        })
    }

    private fun loadCountryWeb() {

        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResultArray<*>, statusCode: Int) {

                // filterIsInstance keeps only the Country elements; null data gives a null list.
                val list = (result.data)?.filterIsInstance<Country>() as ArrayList<Country>?

                monarchy.writeAsync { realm ->
                    realm.copyToRealmOrUpdate(list)
                }

                isCountryListLoaded = true

                if (!isCanceled) onNext()
            }

            override fun onFail(message: String, statusCode: Int) {
                // Each failure asks the user before the same request is sent again.
                showRetry(message) { loadCountryWeb() }
            }
        }).getCountryList()
    }

    private fun loadLanguagesList() {

        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResultArray<*>, statusCode: Int) {

                // This is the same flow as the country list, applied to Language elements.
                val list = (result.data)?.filterIsInstance<Language>() as ArrayList<Language>?

                monarchy.writeAsync { realm ->
                    realm.copyToRealmOrUpdate(list)
                }

                isLanguageListLoaded = true

                if (!isCanceled) onNext()
            }

            override fun onFail(message: String, statusCode: Int) {
                showRetry(message) { loadLanguagesList() }
            }
        }).getLanguageList()
    }

    private fun showRetry(message: String, retry: () -> Unit) {
        // Once the user has backed out, no retry is offered.
        if (isCanceled) return
        // The dialog cannot be cancelled, so the user's only way on is Retry.
        AlertDialog.newInstance(this)
            .withTitle("Loading Failed")
            .withMessage(message)
            .setCancelable(false)
            .withPositiveButton("Retry") { dialog, which ->
                retry()
            }
            .show()
    }


    /**
     * The View argument is not used; the method opens LoginActivity and clears the task.
     */
    fun agreeTNC(view: View) {
        startActivity(Intent(this, LoginActivity::class.java))
        finishAffinity()
    }

}
