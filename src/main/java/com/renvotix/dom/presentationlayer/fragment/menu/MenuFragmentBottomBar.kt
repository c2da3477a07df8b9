/*
 * Compose wrapper that draws DomBottomBar with the fragment's view model when invoked.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.runtime.Composable

import com.renvotix.dom.bottombar.DomBottomBar

class MenuFragmentBottomBar(
    private val fragment: MenuFragment
) {

    @Composable
    operator fun invoke() {
        DomBottomBar(fragment.viewModel)
    }
}
