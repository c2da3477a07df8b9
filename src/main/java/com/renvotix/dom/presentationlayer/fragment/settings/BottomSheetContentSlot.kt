/*
 * Composable slot that fills a modal bottom sheet with the settings fragment's BottomSheetContent.
 * It passes that content the view model, along with the sheet state and coroutine scope this slot
 * was built with.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

class BottomSheetContentSlot(
    private val fragment: SettingsFragment,
    private val stateBottomSheet: ModalBottomSheetState,
    private val scope: CoroutineScope
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(bottomSheet: ColumnScope, state: ModalBottomSheetState) {
        // The content receives the constructor's sheet state and scope, so it acts on the same
        // sheet this slot was created for.
        fragment.BottomSheetContent(fragment.viewModel, stateBottomSheet, scope)
    }
}
