/*
 * Opens a video link or derives its thumbnail address. openVideo checks connectivity first, then
 * either shows an offline toast or sends an implicit intent: the video-player action when the
 * YouTube app is installed, and the web page action otherwise.
 */
package com.renvotix.dom.newbuild_realty_v2.utils

import android.content.Context
import android.content.Intent
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.util.showToast
import com.renvotix.dom.newbuild_realty_v2.R

fun openVideo(context: Context, title: String, url:String) {
    if (NetworkMonitor.isOnline()) {
        val isAppInstalled: Boolean =
            DeviceParams.getAppInstalledOrNot(context, "com.google.android.youtube")
        if (isAppInstalled) {
            val intent = Intent("VIEW_DOM_YOUTUBE_VIDEO")
            // If no activity handles the action, the method returns without starting anything or
            // telling the user.
            if (intent.resolveActivity(context.packageManager) != null) {
                intent.putExtra("video_link", url)
                intent.putExtra("title", title)
                intent.putExtra("is_newbuild", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                context.startActivity(intent)
            }
        } else {
            val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY")
            if (intent.resolveActivity(context.packageManager) != null) {
                intent.putExtra("request_url", url)
                intent.putExtra("is_youtube", true)
                intent.putExtra("window_title", title)
                context.startActivity(intent)
            }
        }
    } else {
        val offlineModeString: String = context.getString(R.string.offline_mode)
        context.showToast(offlineModeString)
    }
}

fun prepareVideoPlaceholderImage(src: String): String {
    val regex = "/"
    val maskRegex = "="

    // A link containing '=' is cut after its last '=', and otherwise after its last '/', so
    // 'watch?v=abc123' and '.../embed/abc123' both give abc123. With neither character present,
    // lastIndexOf is -1 and the whole string becomes the key.
    val maskFlag = if (!src.contains(maskRegex))
        regex
    else
        maskRegex

    val key = src.substring(
        src.lastIndexOf(maskFlag) + 1
    )
    return "http://img.youtube.com/vi/$key/0.jpg"
}
