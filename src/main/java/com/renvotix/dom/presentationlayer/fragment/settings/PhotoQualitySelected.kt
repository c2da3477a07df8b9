/*
 * Selection callback that passes the chosen title and index to the view model, then closes the
 * bottom sheet in a coroutine.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhotoQualitySelected(private val vm: SettingsViewModel, private val scope: CoroutineScope, private val state: ModalBottomSheetState) : (String, Int) -> Unit {

    override fun invoke(title: String, index: Int) {
        vm.selectedPhotoQualities(title, index)
        // The view model is updated before the hide is launched, so the choice is recorded even if
        // the hide coroutine is cancelled.
        scope.launch {
            BottomSheetHide(state).invoke()
        }
    }
}
