/*
 * Closes the permission alert with no other effect by setting the shared alert state to Invisible.
 */
package com.renvotix.dom.domVideo.presentation

import androidx.compose.runtime.MutableState

class PermissionAlertDismissAction(
    private val visibilityState: MutableState<CaptureFragment.PermissionAlertState>
) : () -> Unit {

    override fun invoke() {
        visibilityState.value = CaptureFragment.PermissionAlertState.Invisible
    }
}
