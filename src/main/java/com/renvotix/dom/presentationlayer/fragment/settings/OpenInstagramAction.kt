/*
 * Logs an Instagram click, then opens the R.string.instagram_link URL with ACTION_VIEW.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import android.content.Intent
import android.net.Uri
import com.renvotix.common.events.EventSender
import com.renvotix.dom.R

class OpenInstagramAction(
    private val settingsFragment: SettingsFragment
) : Function0<Unit> {
    override fun invoke() {
        EventSender.sendAnalytic("settings_instagram_click")
        var intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(settingsFragment.getString(R.string.instagram_link))
        )
        // The event is already sent, so a click is recorded even when no app resolves the link and
        // nothing opens.
        if (intent.resolveActivity(settingsFragment.requireContext().packageManager) != null) {
            settingsFragment.startActivity(intent)
        }
    }
}
