/*
 * Opens the system share chooser with a plain-text recommendation. Its subject, chooser title and
 * body come from string resources. The share click is logged afterwards.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.core.app.ShareCompat
import com.renvotix.common.events.EventSender
import com.renvotix.dom.R

class ShareAppAction(
    private val settingsFragment: SettingsFragment
) : Function0<Unit> {
    override fun invoke() {
        val subject = settingsFragment.getString(R.string.recommend_to_friends_subject)
        val message = settingsFragment.getString(R.string.recommend_to_friends_message)
        // startChooser wraps the ACTION_SEND intent in a chooser titled R.string.share, and the
        // user picks the target app.
        ShareCompat.IntentBuilder(settingsFragment.requireContext())
            .setType("text/plain")
            .setSubject(subject)
            .setChooserTitle(settingsFragment.getString(R.string.share))
            .setText(message)
            .startChooser()
        EventSender.sendAnalytic("settings_share_button_click")
    }
}
