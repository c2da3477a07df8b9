/*
 * Click handler that loads the GDPR link from resources into the fragment's web view, titled with
 * the privacy policy string, and then logs an analytics event.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import com.renvotix.common.events.EventSender
import com.renvotix.dom.R

class GdprLinkAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val link = fragment.getString(R.string.offert_gdpr_link)
        val title = fragment.getString(R.string.privacy_policy)
        fragment.openWebView(link, title)
        // The event is logged after openWebView returns, so an exception there skips it.
        EventSender.sendAnalytic("settings_gdpr_click")
    }
}
