/*
 * Converts bitmaps to and from Base64 JPEG text, makes small box-blurred placeholders, and decodes
 * resources at a power-of-two sample size. sampleSize is shared with FileUtils.compressImage,
 * which uses the same two passes: bounds first, then pixels.
 */
package com.dornevan.android.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImageUtils {

    /**
     * Bitmaps as Base64 JPEG strings, the form thumbnails take inside messages.
     */
    object Bitmaps {
        fun toString(bitmap: Bitmap): String {
            val out = ByteArrayOutputStream()
            // Quality 70 is lossy, so toBitMap(toString(b)) gives back a similar bitmap, not an
            // identical one.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
            // NO_WRAP keeps the text on one line, with no line breaks inside a message.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        }

        /**
         * Null when the string holds no image, e.g. "".
         */
        fun toBitMap(encoded: String): Bitmap? {
            // DEFAULT decoding also reads NO_WRAP output; malformed Base64 throws
            // IllegalArgumentException instead of returning null.
            val bytes = Base64.decode(encoded, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }

    /**
     * A small blurred copy, for placeholders: scaled down to WIDTH pixels wide, then box-blurred.
     */
    object BlurBuilder {
        private const val WIDTH = 48
        private const val RADIUS = 2

        fun blur(context: Context, image: Bitmap): Bitmap {
            // Capped at 48 but never enlarged: an image 30 pixels wide stays 30.
            val w = Math.min(WIDTH, image.width)
            // Keeps the aspect ratio with integer division: 1000x600 gives 48x28. The floor of 1
            // covers very wide images, where 4000x50 would give 0.
            val h = Math.max(1, image.height * w / image.width)
            val small = Bitmap.createScaledBitmap(image, w, h, true)
            // The pixels are copied out once, so every average reads unblurred values while dst is
            // written.
            val src = IntArray(w * h)
            small.getPixels(src, 0, w, 0, 0, w, h)
            val dst = IntArray(w * h)
            // Each output pixel is the mean of the 5x5 window (RADIUS 2) around it.
            for (y in 0 until h) for (x in 0 until w) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (dy in -RADIUS..RADIUS) for (dx in -RADIUS..RADIUS) {
                    val px = x + dx
                    val py = y + dy
                    // Neighbours outside the image are skipped, and n counts only those inside, so
                    // a corner averages 9 pixels, not 25. n is never 0 because the pixel itself
                    // always counts.
                    if (px < 0 || py < 0 || px >= w || py >= h) continue
                    val c = src[py * w + px]
                    // ushr takes alpha without sign extension; the other channels are masked out
                    // of the ARGB int.
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                // Each mean is at most 255, so repacking never spills into the next channel.
                dst[y * w + x] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
            return Bitmap.createBitmap(dst, w, h, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * Decodes resId at the largest power-of-two reduction that still covers reqWidth x reqHeight.
     */
    fun decodeSampledBitmapFromResource(res: Resources, resId: Int?, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, resId ?: 0, options)
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(res, resId ?: 0, options)
    }

    /**
     * Doubles while halving once more would still cover both requested sides. For 4000x3000
     * against 1280x1280, 2 passes (1500 and 2000 are both at least 1280) and 4 fails (750), so it
     * returns 2. An image smaller than the request returns 1.
     */
    internal fun sampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        while (options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2
        }
        return inSampleSize
    }
}
