/*
 * Offers a static-style println that takes a nullable string; its body is empty, so calls print
 * nothing.
 */
package com.dornevan.android.utils

class PrintUtil {

    companion object {
        fun println(text: String?) {
        }
    }
}
