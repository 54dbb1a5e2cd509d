// Stand-in for qaliber's com.googbits.qaliber.utils.ValidationUtils: checks with Android's e-mail pattern.
package com.googbits.qaliber.utils;

import android.text.TextUtils;
import android.util.Patterns;

public final class ValidationUtils {
    private ValidationUtils() {
    }

    public static boolean isValidEmail(CharSequence text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
