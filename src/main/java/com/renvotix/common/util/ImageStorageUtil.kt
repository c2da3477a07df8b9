package com.renvotix.common.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.File

/**
 * Camera photos for a web page's file chooser: the camera writes into a temp file in the cache,
 * which is then copied into the gallery. Temp files go when the owner is destroyed.
 */
class ImageStorageUtil(private val context: Context, lifecycle: Lifecycle) {

    private val tempDir = File(context.cacheDir, "temp_images")

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                deleteTempImageData()
            }
        })
    }

    fun createTempImageFile(): File {
        tempDir.mkdirs()
        return File.createTempFile("IMG_${System.currentTimeMillis()}_", ".jpg", tempDir)
    }

    /**
     * The gallery copy's uri, or null when it could not be written.
     */
    fun moveTempImageDataToExternalStorage(file: File): Uri? = runCatching {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        resolver.openOutputStream(uri)?.use { output -> file.inputStream().use { it.copyTo(output) } }
        file.delete()
        uri
    }.getOrNull()

    fun deleteTempImageData() {
        tempDir.listFiles()?.forEach { it.delete() }
    }
}
