/*
 * Sends the need_help_view analytic only when the sheet is currently visible, so a hidden sheet
 * logs nothing.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.material.ModalBottomSheetState

import com.renvotix.common.events.EventSender

fun sendNeedHelpViewIfVisible(stateBottomSheet: ModalBottomSheetState) {
        if (stateBottomSheet.isVisible) {
                EventSender.sendAnalytic("need_help_view")
        }
}
