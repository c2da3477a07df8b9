/*
 * Draws the toolbar back icon. Clicking it runs ToolbarBackAction, which finishes the fragment's
 * host activity.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.runtime.Composable

import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

internal class ToolbarBackIcon(
    private val fragment: FinalPageNewbuildFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A new ToolbarBackAction is created on each composition, and it holds only the fragment
        // reference.
        TopBarIconAction(
            onClick = ToolbarBackAction(fragment),
            iconId = R.drawable.ic_24_back
        )
    }
}
