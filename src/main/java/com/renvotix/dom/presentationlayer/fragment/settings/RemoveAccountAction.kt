/*
 * Confirm handler that first closes the remove dialog and then asks the view model to remove the
 * account.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.runtime.MutableState

class RemoveAccountAction(
    private val showRemoveDialog: MutableState<Boolean>,
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        showRemoveDialog.value = false
        fragment.viewModel.removeAccount()
    }
}
