/*
 * Draws the page's top bar in a column, titled with the newbuild name (empty when null). The
 * navigation icon is delegated to ToolbarBackIcon and the actions to ToolbarActionsContent, which
 * runs in the scope that TopBar supplies for its actions.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.renvotix.dom.composesystem.element.bar.TopBar
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class SetupToolbarTopBarContent(private val fragment: FinalPageNewbuildFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            TopBar(fragment.newbuildItem.name.orEmpty(), navigationIcon = { ToolbarBackIcon(fragment).invoke() }, actions = { ToolbarActionsContent(fragment).invoke(this) })
        }
    }
}
