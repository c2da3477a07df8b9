/*
 * Supplies the toolbar's action icons inside the given row scope. If the view model reports the
 * newbuild as stopped by war, it shows a notepad heart icon and a share icon. Otherwise it adds
 * nothing to the row.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.renvotix.dom.composesystem.element.bar.TopBarIconAction
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

internal class ToolbarActionsContent(
    private val fragment: FinalPageNewbuildFragment
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        with(rowScope) {
            if (fragment.viewModel.isStoppedByWar(fragment.newbuildItem)) {
                // The heart drawable is chosen from isAddedToNotepad when this composes: the "on"
                // icon when the value is true, the "off" icon when it is false.
                val isAddedToNotepad = fragment.viewModel.isAddedToNotepad.value
                TopBarIconAction(
                    onClick = ToolbarNotepadAction(fragment),
                    iconId = if (isAddedToNotepad) {
                        R.drawable.ic_i24_heart_on_black
                    } else {
                        R.drawable.ic_i24_heart_off_black
                    }
                )
                // Share is the second icon in the row, and it is shown only under the same
                // stopped-by-war check as the heart.
                TopBarIconAction(
                    onClick = ToolbarShareAction(fragment),
                    iconId = R.drawable.ic_24_share
                )
            }
        }
    }
}
