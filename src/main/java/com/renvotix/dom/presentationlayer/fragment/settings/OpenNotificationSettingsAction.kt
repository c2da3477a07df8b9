/*
 * Starts NotificationSettingsActivity with an explicit intent built from the fragment's context.
 * No analytic event is sent, and requireContext throws if the fragment is detached.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import android.content.Intent
import com.renvotix.dom.presentationlayer.activity.NotificationSettingsActivity

class OpenNotificationSettingsAction(
    private val settingsFragment: SettingsFragment
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(
            settingsFragment.requireContext(),
            NotificationSettingsActivity::class.java
        )
        settingsFragment.startActivity(intent)
    }
}
