/*
 * Hides the given modal bottom sheet, suspending until the hide call returns.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.material.ModalBottomSheetState

suspend fun hideNeedHelpSheetAfterFaq(stateBottomSheet: ModalBottomSheetState) {
                        stateBottomSheet.hide()
                    }
