/*
 * Callback for a tapped contact and for its invite action.
 */
package com.dornevan.android.ui.adapters

import com.dornevan.android.db.model.Contact

interface ContactClickCallback {
    fun onClick(product: Contact)
    fun onClickInvite(product: Contact)
}
