package com.renvotix.dom.newbuild_realty_v2.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.renvotix.dom.newbuild_realty_v2.model.LeaveRequestScreenState

class LeaveRequestUiContent(private val fragment: LeaveRequestNewBuildFragment) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading screenState.value here ties this composable to the screen state, so any state
        // change recomposes it.
        when (fragment.viewModel.screenState.value) {
            LeaveRequestScreenState.StateOfUkraineScreen -> fragment.ShowStates(paddingValues)
            LeaveRequestScreenState.CitiesByStateOfUkraineScreen -> fragment.ShowCities(
                paddingValues
            )
            LeaveRequestScreenState.AreasByCityScreen -> fragment.ShowAreas(paddingValues)
            is LeaveRequestScreenState.RequestSuccessScreen -> {
                fragment.LeaveRequestSuccess(paddingValues)
                // This call is part of composition, so it runs again on every recomposition while
                // the success state is shown.
                fragment.sendEventRequestLeftSuccess(
                    (fragment.viewModel.screenState.value as LeaveRequestScreenState.RequestSuccessScreen).count
                )
            }
            // Any other state, DefaultScreen included, falls through to the default form.
            LeaveRequestScreenState.NoItemsByParamsScreen ->
                fragment.LeaveRequestNoItemsByParams(paddingValues)
            else -> fragment.DefaultScreen(paddingValues)
        }
    }

}
