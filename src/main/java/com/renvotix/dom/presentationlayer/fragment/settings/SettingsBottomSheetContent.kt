/*
 * Composes the settings screen as a modal bottom sheet wrapped around the main scaffold. One sheet
 * state, starting Hidden, and one coroutine scope are remembered here. Both are handed to
 * BottomSheetContentSlot and to SettingsScaffoldContent, so the sheet content and the screen body
 * work against the same state and scope.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.renvotix.dom.composesystem.element.sheet.BottomSheet

class SettingsBottomSheetContent(
    private val settingsFragment: SettingsFragment
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // remember keeps the state across recompositions. Created anew on each pass, the sheet
        // would reset to Hidden.
        val state = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
        // The scope is cancelled when this composition leaves, which ends any sheet animation
        // launched in it.
        val scope = rememberCoroutineScope()
        BottomSheet(
            sheetContent = {
                BottomSheetContentSlot(
                    fragment = settingsFragment,
                    stateBottomSheet = state,
                    scope = scope
                )(this, it)
            },
            sheetState = state,
            content = {
                SettingsScaffoldContent(
                    settingsFragment = settingsFragment,
                    scope = scope,
                    stateBottomSheet = state
                )()
            }
        )
    }
}
