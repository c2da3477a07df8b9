/*
 * Wraps SetupAlsoWillBeInterestContent in DomTheme so that the content's spacing and text styles
 * come from the app theme. It passes the items and the fragment through unchanged.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.runtime.Composable

import com.renvotix.dom.composesystem.element.select.SelectModel
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Recommendations

@Composable
fun SetupAlsoWillBeInterestTheme(
    items: List<SelectModel<Recommendations>>,
    fragment: FinalPageNewbuildFragment
) {
    DomTheme {
        SetupAlsoWillBeInterestContent(items, fragment)
    }
}
