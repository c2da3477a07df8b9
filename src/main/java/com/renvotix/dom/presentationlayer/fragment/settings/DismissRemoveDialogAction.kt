/*
 * Dismiss handler that hides the remove dialog by setting its shared visibility flag to false.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.runtime.MutableState

class DismissRemoveDialogAction(private val showRemoveDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showRemoveDialog.value = false
    }
}
