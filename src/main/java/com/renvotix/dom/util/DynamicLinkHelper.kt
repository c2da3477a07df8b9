package com.renvotix.dom.util

import android.app.Activity
import android.content.Intent
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.renvotix.dom.DeepLinkActivity
import com.renvotix.dom.MainActivity
import java.lang.ref.WeakReference

/**
 * Opens the screen a resolved Firebase dynamic link points to: its deep link goes through
 * DeepLinkActivity's routes; a link without one opens the main screen. The calling screen closes.
 */
class DynamicLinkHelper {

    fun handleNavigationFirebaseDynamicLinks(
        activityReference: WeakReference<Activity>,
        pendingDynamicLinkData: PendingDynamicLinkData
    ) {
        val activity = activityReference.get() ?: return
        val link = pendingDynamicLinkData.link
        val intent = if (link != null) {
            Intent(activity, DeepLinkActivity::class.java).setAction(Intent.ACTION_VIEW).setData(link)
        } else {
            Intent(activity, MainActivity::class.java)
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
