/*
 * Chooses between the fragment's loading screen and its content screen from the view model's
 * generalPlanning state.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
fun GeneralPlanningNewbuildContent(fragment: GeneralPlanningNewbuildFragment) {
    // collectAsState makes this function recompose on every new emission.
    val uiState = fragment.viewModel.generalPlanning.collectAsState()
    if (uiState.value.loading) {
        fragment.LoadingScreen()
    } else {
        fragment.ContentScreen(uiState.value)
    }
}
