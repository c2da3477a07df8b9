/*
 * Draws the permission alert while the fragment's alert state is not Invisible. It picks audio or
 * video wording from that state and wires cancel, positive and dismiss actions that read the state
 * and reset it.
 */
package com.renvotix.dom.domVideo.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.renvotix.dom.composesystem.element.alert.AlertMessage
import com.renvotix.resources.R

class PermissionAlertContent(
    private val fragment: CaptureFragment
) {
    @Composable
    operator fun invoke() {
        // Remembers the fragment's own state object, so the actions below write the same state
        // that the fragment reads.
        val visibilityState = remember { fragment.permissionsAlertState }
        if (visibilityState.value != CaptureFragment.PermissionAlertState.Invisible) {
            // ActionRuntimeAudioPermission shows the audio text, and every other visible state
            // shows the video capture text.
            val message = stringResource(
                if (fragment.permissionsAlertState.value == CaptureFragment.PermissionAlertState.ActionRuntimeAudioPermission)
                    R.string.audio_permissions_alert_text
                else
                    R.string.video_capture_permissions_alert_text
            )
            val cancelText = fragment.getString(R.string.cancel_v2)
            val positiveText = fragment.getString(R.string.video_capture_permissions_alert_positive_button)

            val cancel = PermissionAlertCancelAction(fragment, visibilityState)
            val positive = PermissionAlertPositiveAction(fragment, visibilityState)
            // Keyed on the state object, so a new dismiss action is built only if that object
            // changes.
            val dismiss = remember(visibilityState) {
                PermissionAlertDismissAction(visibilityState)
            }
            AlertMessage(
                text = message,
                negativeButton = cancelText,
                positiveButton = positiveText,
                negativeButtonListener = cancel,
                positiveButtonListener = positive,
                dismissListener = dismiss
            )
        }
    }
}
