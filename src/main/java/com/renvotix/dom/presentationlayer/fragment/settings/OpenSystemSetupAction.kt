/*
 * Opens this app's page in the system Application details settings screen.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.renvotix.common.events.EventSender

class OpenSystemSetupAction(
    private val settingsFragment: SettingsFragment
) : Function0<Unit> {
    override fun invoke() {
        var intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package: URI carrying this app's own package name selects which app's details page the
        // screen shows.
        intent.data =
            Uri.fromParts("package", settingsFragment.requireContext().packageName, null)
        val packageManager: PackageManager = settingsFragment.requireContext().packageManager
        if (intent.resolveActivity(packageManager) != null) {
            settingsFragment.startActivity(intent)
            // Logged only when a settings activity resolved and was started, unlike the
            // social-link actions, which log before checking.
            EventSender.sendAnalytic("settings_system_setup_click")
        }
    }
}
