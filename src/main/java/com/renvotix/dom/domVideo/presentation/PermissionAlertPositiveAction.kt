/*
 * Handles the alert's positive button: after a mandatory-permission prompt it requests permissions
 * again, otherwise it opens app settings, then hides the alert.
 */
package com.renvotix.dom.domVideo.presentation

import androidx.compose.runtime.MutableState

class PermissionAlertPositiveAction(
    private val fragment: CaptureFragment,
    private val visibilityState: MutableState<CaptureFragment.PermissionAlertState>
) : () -> Unit {
    override fun invoke() {
        if (fragment.permissionsAlertState.value == CaptureFragment.PermissionAlertState.ActionRuntimeMandatoryPermissions)
            fragment.requestVideoPermission()
        else
            fragment.openAppSettingsScreen()

        // The reset comes after the check, so the branch still sees the prompt state.
        visibilityState.value = CaptureFragment.PermissionAlertState.Invisible
    }
}
