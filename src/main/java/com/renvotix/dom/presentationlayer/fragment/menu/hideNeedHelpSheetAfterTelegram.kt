/*
 * Hides the given sheet; callers must be in a coroutine scope.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.material.ModalBottomSheetState

suspend fun hideNeedHelpSheetAfterTelegram(stateBottomSheet: ModalBottomSheetState) {
    stateBottomSheet.hide()
}
