/*
 * Lays out the "also will be interesting" block: an extra-large spacer, a TitleM heading padded
 * horizontally by the theme's spacing_m, then the recommendation list. Clicks on list items go to
 * a SetupAlsoWillBeInterestItemClick built from the fragment, which receives the clicked id as a
 * string. The padding comes from DomTheme.dimens, so this composable is called from inside
 * DomTheme by SetupAlsoWillBeInterestTheme.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.renvotix.dom.composesystem.element.select.SelectModel
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Recommendations
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.RecommendationsList
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerXL

@Composable
fun SetupAlsoWillBeInterestContent(
    items: List<SelectModel<Recommendations>>,
    fragment: FinalPageNewbuildFragment
) {
    Column {
        VerticalSpacerXL()
        Text.TitleM(
            stringResource(R.string.also_will_be_interest),
            modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m)
        )
        // A new click handler object is created on every recomposition of this block.
        RecommendationsList(
            items,
            SetupAlsoWillBeInterestItemClick(fragment)
        )
    }
}
