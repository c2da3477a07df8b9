/*
 * Cancel handler that closes the remove dialog by setting its shared visibility flag to false.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.runtime.MutableState

class CancelRemoveDialogAction(private val showRemoveDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showRemoveDialog.value = false
    }
}
