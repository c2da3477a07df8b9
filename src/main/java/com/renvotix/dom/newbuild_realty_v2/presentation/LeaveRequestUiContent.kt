/*
 * Chooses which fragment screen to compose from the view model's current screen state: the state,
 * city or area picker, the success screen, the no-results screen, or the default form for any
 * other state. On the success state it also fires a success event, carrying that state's count, at
 * most once per state object.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.renvotix.dom.newbuild_realty_v2.model.LeaveRequestScreenState

class LeaveRequestUiContent(private val fragment: LeaveRequestNewBuildFragment) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        when (fragment.viewModel.screenState.value) {
            LeaveRequestScreenState.StateOfUkraineScreen -> fragment.ShowStates(paddingValues)
            LeaveRequestScreenState.CitiesByStateOfUkraineScreen -> fragment.ShowCities(
                paddingValues
            )
            LeaveRequestScreenState.AreasByCityScreen -> fragment.ShowAreas(paddingValues)
            is LeaveRequestScreenState.RequestSuccessScreen -> {
                fragment.LeaveRequestSuccess(paddingValues)
                // The event is sent once per success state, not on every recomposition or on a
                // new composition after a configuration change.
                val successState =
                    fragment.viewModel.screenState.value as LeaveRequestScreenState.RequestSuccessScreen
                LaunchedEffect(successState) {
                    if (!successState.isEventSent) {
                        // The flag lives on the state object itself and is set before sending. If
                        // sending fails partway, the event is not retried on a later launch for
                        // the same state.
                        successState.isEventSent = true
                        fragment.sendEventRequestLeftSuccess(successState.count)
                    }
                }
            }
            LeaveRequestScreenState.NoItemsByParamsScreen ->
                fragment.LeaveRequestNoItemsByParams(paddingValues)
            else -> fragment.DefaultScreen(paddingValues)
        }
    }

}
