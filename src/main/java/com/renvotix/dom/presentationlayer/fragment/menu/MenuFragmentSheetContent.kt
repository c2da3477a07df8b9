/*
 * Sets up the menu screen's bottom sheet state and draws the screen. The sheet starts expanded
 * only when the fragment's showNeedHelp flag is set, and the flag is cleared right away. The same
 * sheet state is given to both MenuFragmentBottomSheetContent and MenuFragmentContent, so both
 * parts can read it and act on it. The menu state is collected from the ViewModel, so each new
 * value recomposes the screen.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView

import com.renvotix.dom.composesystem.element.sheet.BottomSheet

internal class MenuFragmentSheetContent(
    private val fragment: MenuFragment,
    private val view: ComposeView
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // The help sheet starts expanded only once per request
        val initialValue = if (fragment.showNeedHelp) {
            ModalBottomSheetValue.Expanded
        } else {
            ModalBottomSheetValue.Hidden
        }
        // This runs on every recomposition, but remember keeps the state created the first time,
        // so only the first pass's initialValue has any effect.
        fragment.showNeedHelp = false

        val modalBottomSheetState = rememberModalBottomSheetState(initialValue = initialValue)
        val coroutineScope = rememberCoroutineScope()
        // collectAsState with no initial value needs a StateFlow, so menuState always has a
        // current value to draw.
        val menuState = fragment.viewModel.menuState.collectAsState()

        BottomSheet(
            sheetState = modalBottomSheetState,
            sheetContent = { MenuFragmentBottomSheetContent(fragment, modalBottomSheetState)(this, it) },
            content = {
                MenuFragmentContent(fragment, menuState, coroutineScope, modalBottomSheetState, view)()
            }
        )
    }
}
