package com.renvotix.dom.domVideo.presentation

import androidx.compose.runtime.MutableState

/**
 * Switches the camera back to 1X and highlights that pill.
 */
class NormalZoomClick(
    private val fragment: CaptureFragment,
    private val isSelectedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isSelectedState.value = true
        fragment.setDefaultZoom()
    }
}
