/*
 * Draws the "viewed earlier" section of the newbuild final page inside `DomTheme`, using the list
 * held in `fragment.viewModel.viewedNewbuilds`. When that list has items, it shows a title between
 * spacers followed by the recommendations list. Otherwise it emits nothing.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerL
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerXL
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.ViewedRecommendationsList

internal class ViewedEarlierContent(private val fragment: FinalPageNewbuildFragment) {
    /**
     * The `operator invoke` lets callers draw the section by calling the instance like a
     * composable function.
     */
    @Composable
    operator fun invoke() {
        DomTheme {
            // `remember` keeps the holder taken on first composition. Later recompositions read
            // `.value` from that same object rather than fetching the holder from the view model
            // again.
            val viewedNewbuilds = remember { fragment.viewModel.viewedNewbuilds }
            // With an empty list no spacers or title are drawn, so the section takes no space.
            if (viewedNewbuilds.value.isNotEmpty()) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    VerticalSpacerXL()
                    Text.TitleM(
                        text = stringResource(R.string.viewed_earlier),
                        modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m)
                    )
                    VerticalSpacerL()
                    // Item clicks go to a `ViewedEarlierClick` built around the same fragment.
                    ViewedRecommendationsList(
                        items = viewedNewbuilds.value,
                        onClick = ViewedEarlierClick(fragment),
                    )
                }
            }
        }
    }
}
