/*
 * Shows the R.string.offert_link page in the fragment's own web view, with
 * R.string.terms_of_services as the second argument.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import com.renvotix.common.events.EventSender
import com.renvotix.dom.R

class OpenPrivacyPolicyAction(
    private val settingsFragment: SettingsFragment
) : Function0<Unit> {
    override fun invoke() {
        settingsFragment.openWebView(
            settingsFragment.getString(R.string.offert_link),
            settingsFragment.getString(R.string.terms_of_services)
        )
        // Logged after openWebView returns.
        EventSender.sendAnalytic("privacy_policy_click")
    }
}
