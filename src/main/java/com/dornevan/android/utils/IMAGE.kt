/*
 * A local image path with its pixel size, as FileUtils.compressImage returns it.
 */
package com.dornevan.android.utils

class IMAGE(var localPath: String? = null, var width: Int = 0, var height: Int = 0)
