/*
 * A callback passed as the rate alert's dismiss listener that hides the alert by setting the
 * shared visibility state to false.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.compose.runtime.MutableState

internal class AlertRateDismissListener(
    private val alertVisibility: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        alertVisibility.value = false
    }
}
