/*
 * Click handler that loads the personal data link from resources into the fragment's web view,
 * titled with the personal data string, and then logs an analytics event.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import com.renvotix.common.events.EventSender
import com.renvotix.dom.R

class PersonalDataAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val link = fragment.getString(R.string.offert_personal)
        val title = fragment.getString(R.string.personal_data_managing)
        fragment.openWebView(link, title)
        // The event is logged after openWebView returns, so an exception there skips it.
        EventSender.sendAnalytic("settings_personal_data_click")
    }
}
