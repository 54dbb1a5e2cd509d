/*
 * Checks and requests Android runtime permissions for the camera, contacts, SMS, location and
 * external storage. The have* methods only query the current grant state. The request* and
 * checkCamera* methods call requestPermissions when a grant is missing and tag the call with a
 * request code, so the calling Activity can tell the results apart in onRequestPermissionsResult.
 * Requests are asynchronous: a false return means a prompt was started, not that the user refused.
 * Several methods cast the Context to Activity, so their callers must be Activities.
 */
package com.dornevan.android.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtil {

    /**
     * Each request code has its own value. The _1 variants let a second screen or flow tell its
     * own results apart from those of the base code.
     */
    const val PERMISSIONS_REQUEST_CONTACT = 992
    const val PERMISSIONS_REQUEST_CAMERA = 123
    const val PERMISSIONS_REQUEST_CAMERA_1 = 1123
    const val PERMISSIONS_REQUEST_ACCESS_LOCATION = 991
    const val PERMISSIONS_REQUEST_SEND_SMS = 989
    const val PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 987
    const val PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_1 = 1987

    fun checkCameraPermission(context: Context): Boolean {
        var result = true
        // Below API 23, permissions are granted at install time, so the method skips the check and
        // result stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                // This cast throws ClassCastException for a non-Activity Context. Both branches
                // send the same request, so the rationale check does not change the outcome.
                if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity,
                                Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(context,
                            arrayOf(Manifest.permission.CAMERA),
                            PERMISSIONS_REQUEST_CAMERA)
                } else {
                    ActivityCompat.requestPermissions(context,
                            arrayOf(Manifest.permission.CAMERA),
                            PERMISSIONS_REQUEST_CAMERA)
                }
                // False here means a request has been launched; the user's answer arrives later
                // through the Activity callback.
                result = false
            } else {
                result = true
            }
        }
        return result
    }

    /**
     * Works like the overload above, but uses the caller's request code and skips the rationale
     * check.
     */
    fun checkCameraPermission(context: Context, requestCode: Int): Boolean {
        var result = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(context as Activity,
                        arrayOf(Manifest.permission.CAMERA),
                        requestCode)
                result = false
            } else {
                result = true
            }
        }
        return result
    }





    fun requestContactPermission(context: Activity) {

        // Below API 23 nothing is requested. This guard also covers the
        // Activity.requestPermissions call in the dialog, which exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // If the permission is already granted, nothing happens. If a rationale is due, the
            // request fires when the dialog is dismissed, however the user dismisses it.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                                Manifest.permission.READ_CONTACTS)) {
                    // Show an explanation to the user; once it is dismissed,
                    // request the permission again.
                    AlertDialog.Builder(context)
                            .setTitle("Permission needed")
                            .setPositiveButton(android.R.string.ok, null)
                            .setMessage("We need READ CONTACT permission to enable SOS feature")
                            .setOnDismissListener { dialog ->
                                //Prompt the user once explanation has been shown
                                context.requestPermissions(
                                        arrayOf(Manifest.permission.READ_CONTACTS),
                                        PERMISSIONS_REQUEST_CONTACT)
                            }.show()
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(context,
                            arrayOf(Manifest.permission.READ_CONTACTS),
                            PERMISSIONS_REQUEST_CONTACT)

                }
            }
        }
    }


    fun requestSendSMSPermission(context: Activity) {


        if (!haveSendSMSPermission(context)) {

            ActivityCompat.requestPermissions(context,
                    arrayOf(Manifest.permission.SEND_SMS),
                    PERMISSIONS_REQUEST_SEND_SMS)
        }


    }


    /**
     * The string literal is the same value as Manifest.permission.READ_CONTACTS.
     */
    fun haveRedContactPermission(context: Context): Boolean {
        val permission = "android.permission.READ_CONTACTS"
        val res = ActivityCompat.checkSelfPermission(context, permission)
        return res == PackageManager.PERMISSION_GRANTED
    }


    fun haveSendSMSPermission(context: Context): Boolean {
        val permission = "android.permission.SEND_SMS"
        val res = ActivityCompat.checkSelfPermission(context, permission)
        return res == PackageManager.PERMISSION_GRANTED
    }


    fun requestLocationPermission(context: Activity) {


        if (!haveLocationAccess(context)) {

            // Both location permissions are requested because haveLocationAccess needs both. A
            // user who grants only coarse access is therefore asked again on the next call.
            ActivityCompat.requestPermissions(context,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    PERMISSIONS_REQUEST_ACCESS_LOCATION)
        }


    }


    fun haveLocationAccess(context: Context): Boolean {

        var res = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        val res1 = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        return res == PackageManager.PERMISSION_GRANTED && res1 == PackageManager.PERMISSION_GRANTED
    }


    fun requestWritePermission(context: Activity) {

        if (!haveWritePermission(context)) {

            ActivityCompat.requestPermissions(context,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Same as the overload above, but the result comes back under the caller's request code.
     */
    fun requestWritePermission(context: Activity, requestCode: Int) {

        if (!haveWritePermission(context)) {

            ActivityCompat.requestPermissions(context,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestCode)
        }
    }

    fun haveWritePermission(context: Context): Boolean {


        val res = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return res == PackageManager.PERMISSION_GRANTED
    }


}
