/*
 * Routes one UI event from the view model to the matching activity method, either creating a
 * subscription or showing one of the subscription messages.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.lifecycle.Lifecycle
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.interfaces.SecondaryRealtyUiEvents

internal fun handleSecondaryRealtyUiEvent(
    activity: SearchResultSecondaryRealtyV2Activity,
    event: SecondaryRealtyUiEvents?
) {
    // An event that arrives while the activity is below STARTED is dropped rather than queued, so
    // this function does not show a message on a screen that is not visible.
    if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
    when (event) {
        SecondaryRealtyUiEvents.CreateSubscribe -> {
            activity.createSubscribe()
        }
        SecondaryRealtyUiEvents.ShowMessageSubscribeMaxCount -> {
            activity.showMessageSubscribeMaxCount()
        }
        SecondaryRealtyUiEvents.ShowSubscribeCreatedMessage -> {
            activity.showSubscribeCreatedMessage()
        }
        SecondaryRealtyUiEvents.ShowSubscribeErrorMessage -> {
            activity.showSubscribeErrorMessage()
        }
        SecondaryRealtyUiEvents.ShowSubscribeExistMessage -> {
            activity.showSubscribeExistMessage()
        }
        SecondaryRealtyUiEvents.ShowSubscribeSuccessfulMessage -> {
            activity.showSubscribeSuccessfulMessage()
            // Once the success message is shown, the view model is notified with false. Null falls
            // through to the empty else branch.
            activity.viewModel.sendEventSubscribeSuccess(false)
        }
        else -> {}
    }
}
