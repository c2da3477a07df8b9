/*
 * Suspending wrapper that opens a modal bottom sheet through its state, so it must run inside a
 * coroutine.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.material.ModalBottomSheetState

class BottomSheetShow(private val state: ModalBottomSheetState) {

    suspend operator fun invoke() {
        state.show()
    }
}
