/*
 * Shows the rate alert only while the activity's alertRateVisibility state is true. The submit,
 * dismiss and cancel callbacks all receive that same state object, and each closes the alert by
 * setting it to false. Submit also opens the rate screen.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.alert.AlertRate

internal class AlertRateContent(
    private val activity: SearchResultSecondaryRealtyV3Activity
) {
    @Composable
    operator fun invoke() {
        // Because remember has no key, the first state object read from the activity is kept
        // across recompositions, and a later reassignment of the activity property is not picked
        // up.
        val alertVisibility = remember { activity.alertRateVisibility }
        if (alertVisibility.value) {
            val titleText = stringResource(R.string.rate_new_search_title)
            val descriptionText = stringResource(R.string.rate_new_search_description)

            AlertRate(
                title = titleText,
                text = descriptionText,
                rateListener = AlertRateSubmitListener(
                    alertVisibility = alertVisibility,
                    activity = activity
                ),
                dismissListener = remember(alertVisibility) {
                    // This listener is kept across recompositions and rebuilt only when the state
                    // object changes, whereas the submit listener above is created anew on every
                    // recomposition.
                    AlertRateDismissListener(
                        alertVisibility = alertVisibility
                    )
                },
                cancelButtonListener = remember(alertVisibility) {
                    AlertRateCancelListener(
                        alertVisibility = alertVisibility
                    )
                }
            )
        }
    }
}
