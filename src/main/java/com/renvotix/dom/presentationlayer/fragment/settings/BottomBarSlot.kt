/*
 * Composable slot that draws the shared DomBottomBar and hands it the settings fragment's view
 * model.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.runtime.Composable
import com.renvotix.dom.bottombar.DomBottomBar

class BottomBarSlot(private val fragment: SettingsFragment) {
    @Composable
    operator fun invoke() {
        DomBottomBar(fragment.viewModel)
    }
}
