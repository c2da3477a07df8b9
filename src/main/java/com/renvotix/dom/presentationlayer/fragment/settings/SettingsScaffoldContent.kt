package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.renvotix.dom.composesystem.theme.DomTheme
import kotlinx.coroutines.CoroutineScope

/**
 * It takes the sheet state and scope from its caller, so the body works on the same sheet as
 * SettingsBottomSheetContent.
 */
@OptIn(ExperimentalMaterialApi::class)
class SettingsScaffoldContent(
    private val settingsFragment: SettingsFragment,
    private val scope: CoroutineScope,
    private val stateBottomSheet: ModalBottomSheetState
) {
    @Composable
    operator fun invoke() {
        // SettingsScaffoldBody is built anew on each recomposition and passed as Scaffold's
        // content. It must therefore fit @Composable (PaddingValues) -> Unit.
        Scaffold(
            topBar = {
                SettingsScaffoldTopBar(
                    settingsFragment = settingsFragment
                )
            },
            bottomBar = {
                SettingsScaffoldBottomBar(
                    settingsFragment = settingsFragment
                )
            },
            backgroundColor = DomTheme.colors.light,
            content = SettingsScaffoldBody(
                settingsFragment = settingsFragment,
                scope = scope,
                stateBottomSheet = stateBottomSheet
            )
        )
    }
}
