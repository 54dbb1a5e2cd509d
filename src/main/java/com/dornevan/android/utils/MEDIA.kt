/*
 * Pairs a media item's optional local file path with its MediaType.
 */
package com.dornevan.android.utils

import com.dornevan.android.xmpp.MediaType

class MEDIA(var localPath: String? = null, var type: MediaType) {}
