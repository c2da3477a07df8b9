/*
 * Logs a YouTube click, then opens the R.string.youtube_link URL with ACTION_VIEW.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import android.content.Intent
import android.net.Uri
import com.renvotix.common.events.EventSender
import com.renvotix.dom.R

class OpenYoutubeAction(
    private val settingsFragment: SettingsFragment
) : Function0<Unit> {
    override fun invoke() {
        EventSender.sendAnalytic("settings_youtube_click")
        var intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(settingsFragment.getString(R.string.youtube_link))
        )
        // If no app resolves the link, nothing opens, but the click stays logged.
        if (intent.resolveActivity(settingsFragment.requireContext().packageManager) != null) {
            settingsFragment.startActivity(intent)
        }
    }
}
