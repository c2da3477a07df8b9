/*
 * A callback for the rate alert's cancel button that hides the alert by setting the shared
 * visibility state to false.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.compose.runtime.MutableState

internal class AlertRateCancelListener(
    private val alertVisibility: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        alertVisibility.value = false
    }
}
