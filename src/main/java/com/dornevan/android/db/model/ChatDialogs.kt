/*
 * Declares an empty class with no members, state or behavior.
 */
package com.dornevan.android.db.model

class ChatDialogs
