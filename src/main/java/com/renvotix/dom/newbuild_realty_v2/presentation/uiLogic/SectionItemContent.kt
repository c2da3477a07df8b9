/*
 * Draws one lazy-list item as a section card. It takes the element at the given index from the
 * shared items list and passes it to manager.SectionItem inside the item's LazyItemScope, at a
 * fixed 280dp width and at least 246dp tall.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem
import com.renvotix.dom.newbuild_realty_v2.model.Section

internal class SectionItemContent(private val items: List<*>, private val manager: NewbuildUIManager, private val newbuildItem: NewbuildsItem): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // The list is List<*>, so an element that isn't a Section throws ClassCastException here.
        val section = items[index] as Section
        scope.run {
            manager.SectionItem(section, newbuildItem, Modifier
                .width(280.dp)
                .defaultMinSize(minHeight = 246.dp))
        }
    }
}
