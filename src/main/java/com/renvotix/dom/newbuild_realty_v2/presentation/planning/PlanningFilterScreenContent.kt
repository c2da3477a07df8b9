/*
 * Renders the planning filter screen as a white, top-aligned column whose content crossfades
 * between general, section-selection and loading screens as the view model's screen state changes.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.renvotix.dom.composesystem.theme.DomTheme

class PlanningFilterScreenContent(
    private val fragment: PlanningFilterFragment,
) {
    /**
     * Runs inside with(fragment), so viewModel and the screen composables below resolve against
     * the fragment given at construction.
     */
    @Composable
    operator fun invoke() = with(fragment) {
        Column(
            modifier = Modifier.background(DomTheme.colors.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each new screenState value causes recomposition and animates from the old content to
            // the new; unmatched states show nothing.
            Crossfade(
                targetState = viewModel.screenState.collectAsState().value,
                content = { screen ->
                    when (screen) {
                        PlanFilterScreenState.GeneralScreen -> GeneralScreen()
                        PlanFilterScreenState.SelectSectionScreen -> SectionSelectScreen()
                        PlanFilterScreenState.LoadingScreen -> LoadingScreen()
                        else -> {}
                    }
                }
            )
        }
    }
}
