/*
 * Context helpers. One reads the PSP_ID cookie value from cookies stored in SharedPreferences by
 * the persistent cookie jar. The other checks whether UploadVideoService appears among the running
 * services.
 */
package com.renvotix.dom.domVideo.utils

import android.app.ActivityManager
import android.content.Context
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.renvotix.dom.domVideo.UploadVideoService

fun getPspId(context: Context?): String {
    val cookies = SharedPrefsCookiePersistor(context).loadAll()

    for (cookie in cookies) {
        if (cookie.name == "PSP_ID") {
            return cookie.value
        }
    }

    // Returns an empty string when no stored cookie is named PSP_ID.
    return ""
}

fun Context.isUploadVideoServiceRunning(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    if (manager != null) {
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (UploadVideoService::class.java.name == service.service.className) {
                return true
            }
        }
    }
    return false
}
