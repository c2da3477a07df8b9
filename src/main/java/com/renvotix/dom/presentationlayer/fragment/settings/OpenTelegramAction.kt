package com.renvotix.dom.presentationlayer.fragment.settings

import android.content.Intent
import android.net.Uri
import com.renvotix.common.events.EventSender

class OpenTelegramAction(
    private val settingsFragment: SettingsFragment
) : Function0<Unit> {
    override fun invoke() {
        // Logged once, before either link is tried, whichever one opens.
        EventSender.sendAnalytic("settings_telegram_click")
        var intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("tg://resolve?domain=domria")
        )
        if (intent.resolveActivity(settingsFragment.requireContext().packageManager) != null) {
            settingsFragment.startActivity(intent)
        } else {
            // Used when no installed app handles the tg: scheme. A browser can open the https form
            // of the same channel.
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.telegram.me/domria")
            )
            settingsFragment.startActivity(intent)
        }
    }
}
