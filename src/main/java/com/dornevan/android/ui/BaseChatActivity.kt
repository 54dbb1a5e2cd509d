/*
 * Declares BaseChatActivity as an empty class with no body or supertype.
 */
package com.dornevan.android.ui

class BaseChatActivity
