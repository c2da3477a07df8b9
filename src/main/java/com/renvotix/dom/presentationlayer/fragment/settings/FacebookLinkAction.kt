/*
 * Click handler that logs an analytics event, then opens the link from string resources in
 * whichever app can view it.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import android.content.Intent
import android.net.Uri
import com.renvotix.common.events.EventSender
import com.renvotix.dom.R

class FacebookLinkAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        // The event is sent before the resolve check, so it is logged even when no app can open
        // the link.
        EventSender.sendAnalytic("settings_facebook_click")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.facebook_link)))
        // Only start the intent when some app can handle the link
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            fragment.startActivity(intent)
        }
    }
}
