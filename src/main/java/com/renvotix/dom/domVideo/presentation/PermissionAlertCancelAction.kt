/*
 * Handles the permission alert's cancel button: after an audio prompt it continues camera setup,
 * otherwise it returns the video screen to pre-capture, then hides the alert.
 */
package com.renvotix.dom.domVideo.presentation

import androidx.compose.runtime.MutableState

class PermissionAlertCancelAction(
    private val fragment: CaptureFragment,
    private val visibilityState: MutableState<CaptureFragment.PermissionAlertState>
) : () -> Unit {
    override fun invoke() {
        if (fragment.permissionsAlertState.value == CaptureFragment.PermissionAlertState.ActionRuntimeAudioPermission)
            fragment.initCameraFragment()
        else
            fragment.viewModel.videoScreenState.value = DomVideoViewModel.VideoScreenState.PreCapture

        // This must run after the check above, which reads the prompt state being reset here.
        visibilityState.value = CaptureFragment.PermissionAlertState.Invisible
    }
}
