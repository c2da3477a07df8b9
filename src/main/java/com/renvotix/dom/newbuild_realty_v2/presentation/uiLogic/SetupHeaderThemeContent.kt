/*
 * Wraps the state-based header in DomTheme so that whichever header is chosen draws inside that
 * theme. The state, fragment and manager are passed straight through.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.runtime.Composable

import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildViewModel

internal class SetupHeaderThemeContent(
    private val state: FinalPageNewbuildViewModel.NewBuildState,
    private val fragment: FinalPageNewbuildFragment,
    private val manager: NewbuildUIManager
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        DomTheme {
            // invoke is called directly because SetupHeaderStateContent is a composable function
            // object, not a composable function called by name.
            SetupHeaderStateContent(state, fragment, manager).invoke()
        }
    }
}
