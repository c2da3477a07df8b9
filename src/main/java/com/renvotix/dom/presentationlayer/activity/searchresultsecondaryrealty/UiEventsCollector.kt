/*
 * Sends UI events from the view model to the activity methods that create a subscription or show
 * messages about its outcome. Events that arrive outside the started window are dropped rather
 * than queued.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import androidx.lifecycle.Lifecycle

import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.interfaces.SecondaryRealtyUiEvents

// Events are handled only while the activity is at least started
internal fun SearchResultSecondaryRealtyV3Activity.onUiEvent(events: SecondaryRealtyUiEvents) {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        // Any event type not listed here reaches the empty else branch and is ignored.
        when (events) {
            SecondaryRealtyUiEvents.CreateSubscribe -> createSubscribe()
            SecondaryRealtyUiEvents.ShowMessageSubscribeMaxCount -> showMessageSubscribeMaxCount()
            SecondaryRealtyUiEvents.ShowSubscribeCreatedMessage -> showSubscribeCreatedMessage()
            SecondaryRealtyUiEvents.ShowSubscribeErrorMessage -> showSubscribeErrorMessage()
            SecondaryRealtyUiEvents.ShowSubscribeExistMessage -> showSubscribeExistMessage()
            // After the success message is shown, the view model is also notified through
            // sendEventSubscribeSuccess(true).
            SecondaryRealtyUiEvents.ShowSubscribeSuccessfulMessage -> {
                showSubscribeSuccessfulMessage()
                viewModel.sendEventSubscribeSuccess(true)
            }
            else -> {}
        }
    }
}
