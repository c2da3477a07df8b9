/*
 * Opens the app's beta-testing page with ACTION_VIEW. Both the analytic event and the launch
 * happen inside the lambda handed to NetworkMonitor.isOnline. requireContext throws if the
 * fragment is detached.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import android.content.Intent
import android.net.Uri
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.events.EventSender

class BetaAction(
    private val settingsFragment: SettingsFragment
) : Function0<Unit> {
    override fun invoke() {
        NetworkMonitor.isOnline(settingsFragment.requireContext()) {
            EventSender.sendAnalytic("setting_go_to_beta")
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/apps/testing/com.renvotix.dom")
            )
            // resolveActivity returns null when no installed app handles the link, and the launch
            // is then skipped quietly.
            if (intent.resolveActivity(settingsFragment.requireContext().packageManager) != null) {
                settingsFragment.startActivity(intent)
            }
        }
    }
}
