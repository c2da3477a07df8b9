/*
 * Lays out the settings screen as a Material Scaffold with a top bar, a bottom bar and a light
 * theme background, all built from the same fragment. The sheet state and coroutine scope it
 * receives pass unchanged to SettingsContent, so the body shares the sheet owned by
 * SettingsBottomSheetContent.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.renvotix.dom.composesystem.theme.DomTheme
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is required because ModalBottomSheetState, held in a constructor field, is an
 * experimental Material API type.
 */
@OptIn(ExperimentalMaterialApi::class)
class SettingsScaffoldContent(
    private val settingsFragment: SettingsFragment,
    private val scope: CoroutineScope,
    private val stateBottomSheet: ModalBottomSheetState
) {
    @Composable
    operator fun invoke() {
        // SettingsContent is Scaffold's content and takes the scaffold's padding values.
        Scaffold(
            topBar = {
                TopBarSlot(
                    fragment = settingsFragment
                )()
            },
            bottomBar = {
                BottomBarSlot(
                    fragment = settingsFragment
                )()
            },
            backgroundColor = DomTheme.colors.light,
            content = {
                SettingsContent(
                    values = it,
                    settingsFragment = settingsFragment,
                    coroutineScope = scope,
                    modalBottomSheetState = stateBottomSheet
                )
            }
        )
    }
}
