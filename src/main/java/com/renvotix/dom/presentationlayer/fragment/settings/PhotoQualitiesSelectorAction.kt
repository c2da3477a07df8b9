/*
 * Click handler that asks the view model to prepare the photo quality selector, then opens the
 * modal bottom sheet on the given coroutine scope.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhotoQualitiesSelectorAction(private val fragment: SettingsFragment, private val scope: CoroutineScope, private val state: ModalBottomSheetState) : () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke() {
        fragment.viewModel.showPhotoQualitiesSelector()
        // invoke is not suspending, so the sheet is shown in a launched coroutine; the view model
        // call has already run synchronously before the sheet opens.
        scope.launch {
            BottomSheetShow(state).invoke()
        }
    }
}
