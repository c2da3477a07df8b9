/*
 * Suspends the calling coroutine while it hides the supplied modal bottom sheet state.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.material.ModalBottomSheetState

suspend fun hideNeedHelpSheetAfterPhoneCall(stateBottomSheet: ModalBottomSheetState) {
                stateBottomSheet.hide()
            }
