/*
 * Section filter items plus the chosen index; selectValue and selectKey default to the value and
 * key of the item at selectPos, and both are empty if no item is there.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

import androidx.compose.runtime.Immutable

@Immutable
data class SectionFilterBlock(
    val sectionFilterItems: List<FilterItem> = emptyList(),
    val selectPos: Int = 0,
    val selectValue: String = sectionFilterItems.getOrNull(selectPos)?.value.orEmpty(),
    val selectKey: String = sectionFilterItems.getOrNull(selectPos)?.key.orEmpty()
)
