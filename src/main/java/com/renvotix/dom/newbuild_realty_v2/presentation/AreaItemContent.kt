/*
 * Renders one checkbox row for an area in a lazy list. The row shows the area's short name and is
 * checked when the area's id is in the shared selection state. Changes to the checkbox go to
 * ToggleAreaSelection.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.renvotix.dom.composesystem.element.item.ItemCheckbox
import com.renvotix.dom.newbuild_realty_v2.model.AreaByCityOfUkraineNewbuild

class AreaItemContent(
    private val items: List<AreaByCityOfUkraineNewbuild>,
    private val areaIds: MutableState<List<Int>>
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        val newbuild = items[index]
        // The toggle callback is remembered against the state and the area, so recomposition
        // reuses it until either of them changes.
        ItemCheckbox(
            title = newbuild.shortName,
            checked = areaIds.value.contains(newbuild.areaId),
            onCheckedChange = remember(areaIds, newbuild) { ToggleAreaSelection(areaIds, newbuild) }
        )
    }

}
