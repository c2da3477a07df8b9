/*
 * Suspending call that hides the given modal sheet, so it needs a coroutine.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.material.ModalBottomSheetState

suspend fun hideNeedHelpSheetAfterEmail(stateBottomSheet: ModalBottomSheetState) {
                stateBottomSheet.hide()
        }
