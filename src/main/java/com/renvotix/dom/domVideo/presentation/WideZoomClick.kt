package com.renvotix.dom.domVideo.presentation

import androidx.compose.runtime.MutableState

/**
 * Switches the camera to its widest zoom; the "1X" pill is then no longer highlighted.
 */
class WideZoomClick(
    private val fragment: CaptureFragment,
    private val isSelectedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isSelectedState.value = false
        fragment.setWideZoom()
    }
}
