/*
 * Turns a content Uri into a file path by querying the content resolver for the MediaStore DATA
 * column and reading that column from the first row. If the query or the read fails, the function
 * logs the failure and returns null.
 */
package com.renvotix.dom.domVideo.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

/**
 * Get the absolute path in android for Uri object
 * @param contentUri
 * Uri which needs to get absolute path value
 * @return String
 * Absolute path string
 */
fun getAbsolutePathFromUri(context: Context, contentUri: Uri): String? {
    var res: String? = null
    val cr = context.contentResolver
    val proj = arrayOf(MediaStore.Images.Media.DATA)
    var cursor: Cursor? = null
    try {
        // If the query throws a RuntimeException, the function logs it and returns null straight
        // away, since there is no cursor to close.
        cursor = cr.query(contentUri, proj, null, null, null)
    } catch (ex: RuntimeException) {
        Log.e(
            "DomVideo",
            java.lang.String.format(
                "Failed in getting absolute path for Uri %s with Exception %s",
                contentUri.toString(), ex.toString()
            )
        )
        return res
    }

    if (cursor != null) {
        try {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // On an empty cursor, getString throws, the catch below logs it, and res stays null.
            cursor.moveToFirst()
            res = cursor.getString(columnIndex)
        } catch (ex: RuntimeException) {
            Log.e(
                "DomVideo",
                java.lang.String.format(
                    "Failed in getting absolute path for Uri %s with Exception %s",
                    contentUri.toString(), ex.toString()
                )
            )
        } finally {
            // Runs after both success and failure, so the cursor is always closed once it has been
            // opened.
            cursor.close()
        }
    }
    return res
}
