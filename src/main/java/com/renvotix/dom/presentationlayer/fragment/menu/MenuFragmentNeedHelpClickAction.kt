package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.material.ModalBottomSheetState

import com.renvotix.common.events.EventSender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MenuFragmentNeedHelpClickAction(
    private val scope: CoroutineScope,
    private val stateBottomSheet: ModalBottomSheetState
) : () -> Unit {

    override operator fun invoke() {
        // The event is sent synchronously on every click; the suspending show then runs in the
        // scope.
        EventSender.sendAnalytic("menu_need_help_click")
        scope.launch {
            stateBottomSheet.show()
        }
    }
}
