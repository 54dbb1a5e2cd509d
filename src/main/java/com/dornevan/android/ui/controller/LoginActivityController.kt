/*
 * Checks the phone state permission when the controller is constructed and again on each start,
 * and calls loadCountry when the permission is already granted. If it is missing, it sets a
 * pending flag before asking for it. The next start then clears the flag and skips the check, so
 * returning from the permission prompt does not trigger a second request.
 */
package com.dornevan.android.ui.controller

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dornevan.android.core.BaseActivity

class LoginActivityController(val uiCaller: LoginActivityControllerInterface, activity: BaseActivity) : BaseController(uiCaller, activity) {
    /**
     * Set true just before a request is made; start consumes it in place of one re-check.
     */
    private var permissionRequestPending = false

    init {
        checkPermissions()
    }

    override fun start() {
        uiCaller.init()
        if (permissionRequestPending) {
            permissionRequestPending = false
        } else {
            checkPermissions()
        }
    }


    /**
     * Check the phone state permission, requesting it when not yet granted
     */
    private fun checkPermissions() {

        // SDK_INT above 22 means API 23 or later, where permissions are requested at runtime; on
        // older versions nothing happens, loadCountry included.
        if (android.os.Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
                loadCountry()
            } else {
                val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
                permissionRequestPending = true
                // 101 is the request code that comes back with the result in the activity's
                // permission-result callback.
                ActivityCompat.requestPermissions(activity,permissions,101)
            }

        }
    }

    private fun loadCountry() {
    }


    interface LoginActivityControllerInterface : ControllerInterface {
    }
}
