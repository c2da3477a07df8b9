package com.renvotix.dom.presentationlayer.fragment.settings

import android.content.Intent
import android.net.Uri
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.events.EventSender

class RateAppAction(
    private val settingsFragment: SettingsFragment
) : Function0<Unit> {
    override fun invoke() {
        NetworkMonitor.isOnline(settingsFragment.requireContext()) {
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.renvotix.dom"))
            if (intent.resolveActivity(settingsFragment.requireContext().packageManager) != null) {
                settingsFragment.startActivity(intent)
            } else {
                // Fallback for devices with no app registered for market: links. The https listing
                // opens in a browser if one resolves; otherwise neither intent launches.
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.renvotix.dom")
                )
                if (intent.resolveActivity(settingsFragment.requireContext().packageManager) != null) {
                    settingsFragment.startActivity(intent)
                }
            }
            // Sent whenever the lambda runs, even if neither intent resolved and nothing opened.
            EventSender.sendAnalytic("settings_rate_click")
        }
    }
}
