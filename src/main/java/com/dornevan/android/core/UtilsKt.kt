/*
 * Extension helpers for showing toasts and adjusting an activity's window: status bar
 * translucency, status bar icon style and action bar visibility. The window helpers check the API
 * level before setting flags that only exist on newer releases, and makeTranslucent relies on
 * setWindowFlag to toggle individual window flags.
 */
@file:JvmName("UtilsKt")

package com.dornevan.android.core

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the toast immediately and returns it, so the caller can cancel it early.
 */
fun Context.toast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT): Toast =
    Toast.makeText(this, text, duration).apply {
        show()
    }

/**
 * Display a toast message.
 *
 * @param resId string resource id to display.
 * @return created toast instance.
 * */
fun Context.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT): Toast =
    Toast.makeText(this, resId, duration).apply {
        show()
    }

/**
 * Lets content draw under the status bar. On API 19–20 it uses the translucent flag, and from API
 * 21 it uses a transparent bar colour instead.
 */
fun AppCompatActivity.makeTranslucent() {
    //make translucent statusBar on kitkat devices
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
        this.setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        this.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }
    // The translucent flag is cleared first because the window ignores statusBarColor while that
    // flag is set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        //make fully Android Transparent Status bar
        this.setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        this.window.statusBarColor = Color.TRANSPARENT
    }
}

/**
 * Sets or clears only the given bits. For example, flags 0b0101 with bits 0b0100 and on=false
 * become 0b0001. The params are reassigned so the window applies the change.
 */
fun AppCompatActivity.setWindowFlag(bits: Int, on: Boolean) {
    val win = this.window
    val winParams = win.attributes
    if (on) {
        winParams.flags = winParams.flags or bits
    } else {
        winParams.flags = winParams.flags and bits.inv()
    }
    win.attributes = winParams
}

fun AppCompatActivity.hideActionBar() {
    supportActionBar?.hide()
}

fun AppCompatActivity.showActionBar() {
    supportActionBar?.show()
}

/**
 * Replaces every other systemUiVisibility flag and leaves out LIGHT_STATUS_BAR, so the status bar
 * icons stay light.
 */
fun AppCompatActivity.setStatusBarThemeLight() {
    window.decorView.systemUiVisibility =
        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
}

/**
 * Adds LIGHT_STATUS_BAR for dark icons. Below API 23 the flag doesn't exist, so nothing changes
 * there.
 */
fun AppCompatActivity.setStatusBarThemeDark() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }
}
