package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends until the hide animation completes; callers need a coroutine scope.
 */
suspend fun hideNeedHelpSheet3(stateBottomSheet: ModalBottomSheetState) {
            stateBottomSheet.hide()
        }
