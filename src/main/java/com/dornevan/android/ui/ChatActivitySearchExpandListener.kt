/*
 * Lets the search action view expand and collapse freely. On collapse it sets the query to the
 * empty string and submits it to the query listener.
 */
package com.dornevan.android.ui

import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat

class ChatActivitySearchExpandListener(private val search: SearchView) : MenuItemCompat.OnActionExpandListener {
    override fun onMenuItemActionExpand(p0: MenuItem?): Boolean {
        return true
    }

    override fun onMenuItemActionCollapse(p0: MenuItem?): Boolean {
        search.setQuery("", true)
        return true
    }
}
