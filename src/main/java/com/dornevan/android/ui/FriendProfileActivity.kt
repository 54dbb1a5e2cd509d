/*
 * Declares an activity with no members, relying entirely on AppCompatActivity defaults.
 */
package com.dornevan.android.ui

import androidx.appcompat.app.AppCompatActivity

class FriendProfileActivity : AppCompatActivity() {

}
