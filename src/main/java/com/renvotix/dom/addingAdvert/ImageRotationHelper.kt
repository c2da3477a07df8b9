/*
 * BitmapFactory decodes the file, ExifInterface reads its orientation, and a Matrix applies the
 * turn; the decoded bitmap comes back unchanged when no turn is needed.
 */
package com.renvotix.dom.addingAdvert

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException

/**
 * Decodes a local photo scaled down by sampleSize and turned upright by its EXIF orientation.
 */
object ImageRotationHelper {

    fun correctImageOrientation(file: File, sampleSize: Int): Bitmap? {
        // inSampleSize 4 yields a quarter of the width and height; other values are rounded down
        // to a power of two.
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // Null when the file is missing or is not a decodable image.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, options) ?: return null
        val degrees = try {
            // Flipped and transposed orientations fall to else and get no rotation; an unreadable
            // EXIF block also gives 0.
            when (ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (e: IOException) {
            0f
        }
        if (degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
