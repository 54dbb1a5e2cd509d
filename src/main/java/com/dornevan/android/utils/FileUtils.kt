package com.dornevan.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dornevan.android.lifecycle.ApplicationWrapper
import java.io.File
import java.io.FileOutputStream

class FileUtils {

    /**
     * Writes a JPEG copy of the image at path to the app's files, halved while it still covers
     * MAX_SIZE x MAX_SIZE, and returns it with its size.
     */
    fun compressImage(path: String): IMAGE {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = ImageUtils.sampleSize(options, MAX_SIZE, MAX_SIZE)
        options.inJustDecodeBounds = false
        val bitmap = requireNotNull(BitmapFactory.decodeFile(path, options)) { "Cannot decode image: $path" }
        val file = File((ApplicationWrapper.instance as Context).filesDir, "IMG_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return IMAGE(file.absolutePath, bitmap.width, bitmap.height)
    }

    companion object {
        private const val MAX_SIZE = 1280
    }
}
