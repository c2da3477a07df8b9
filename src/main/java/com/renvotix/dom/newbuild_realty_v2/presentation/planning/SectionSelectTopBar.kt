/*
 * Top bar for the section picker. Its back icon returns to the general filter screen through the
 * view model and does not leave the activity.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.runtime.Composable
import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.newbuild_realty_v2.R

class SectionSelectTopBar(private val fragment: PlanningFilterFragment) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TopBarIconAction(
            iconId = R.drawable.ic_24_back,
            onClick = { fragment.viewModel.showGeneralScreen() }
        )
    }
}
