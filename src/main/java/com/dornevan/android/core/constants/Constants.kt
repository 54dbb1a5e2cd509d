package com.dornevan.android.core.constants

import com.dornevan.android.models.Profile

object Constants {
    var profile: Profile? = null
}
