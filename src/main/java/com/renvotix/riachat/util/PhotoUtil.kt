package com.renvotix.riachat.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Decodes a photo and turns it upright by its EXIF orientation; null when it cannot be read.
 */
fun fixRotationPhoto(path: String): Bitmap? {
    val bitmap = BitmapFactory.decodeFile(path) ?: return null
    val degrees = runCatching {
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    }.getOrDefault(0f)
    if (degrees == 0f) return bitmap
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * Writes the bitmap as a JPEG file in folder; null when there is no bitmap or the write fails.
 */
fun createFile(folder: String, bitmap: Bitmap?): File? {
    bitmap ?: return null
    return runCatching {
        val file = File(folder, "chat_${UUID.randomUUID()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file
    }.getOrNull()
}
