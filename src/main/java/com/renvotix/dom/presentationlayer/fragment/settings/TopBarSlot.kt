/*
 * Composable slot that draws the settings fragment's own TopBar.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.runtime.Composable

class TopBarSlot(private val fragment: SettingsFragment) {
    @Composable
    operator fun invoke() {
        fragment.TopBar()
    }
}
