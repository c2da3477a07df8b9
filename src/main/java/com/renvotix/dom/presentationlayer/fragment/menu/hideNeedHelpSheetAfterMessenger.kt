/*
 * Closes the passed sheet state; as a suspend function, call it from a coroutine.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.material.ModalBottomSheetState

suspend fun hideNeedHelpSheetAfterMessenger(stateBottomSheet: ModalBottomSheetState) {
            stateBottomSheet.hide()
        }
