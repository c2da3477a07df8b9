/*
 * Handles a submitted rating by hiding the alert first, then turning the float rating into an Int
 * with toIntOrDefault and passing it to openRateActivity.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.compose.runtime.MutableState

import com.renvotix.common.util.extension.toIntOrDefault

internal class AlertRateSubmitListener(
    private val alertVisibility: MutableState<Boolean>,
    private val activity: SearchResultSecondaryRealtyV3Activity,
) : (Float) -> Unit {
    override fun invoke(rate: Float) {
        alertVisibility.value = false
        activity.openRateActivity(rate.toIntOrDefault())
    }
}
