/*
 * Click handler that opens the remove dialog by setting its shared visibility flag to true.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.runtime.MutableState

class ShowRemoveDialogAction(private val showRemoveDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showRemoveDialog.value = true
    }
}
