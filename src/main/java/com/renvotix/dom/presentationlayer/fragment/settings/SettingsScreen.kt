/*
 * Holds the settings screen's display values as string resource ids, including a list of enabled
 * notification labels.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import com.renvotix.dom.R

data class SettingsScreen(
    val photoQuality: Int = R.string.photo_quality_nice,
    val language: Int = R.string.ukrainian_language_label,
    val enabledNotifications: List<Int> = emptyList()
)
