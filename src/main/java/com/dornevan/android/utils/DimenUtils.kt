/*
 * Converts dp to pixels with the system density, rounded: 10 dp at 2.75 gives 28.
 */
package com.dornevan.android.utils

import android.content.res.Resources

object DimenUtils {
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
