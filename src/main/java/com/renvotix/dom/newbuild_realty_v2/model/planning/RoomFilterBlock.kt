/*
 * Room filter options plus the chosen index; calling copy() with a new selectPos keeps the old
 * selectKey unless selectKey is passed as well.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

import androidx.compose.runtime.Immutable
import com.renvotix.dom.composesystem.element.select.SelectModel

@Immutable
data class RoomFilterBlock(
    val roomFilterItems: List<SelectModel<String>> = emptyList(),
    val selectPos: Int = 0,
    val selectKey: String = roomFilterItems.getOrNull(selectPos)?.value.orEmpty()
)
