/*
 * Release filter options plus the chosen index; selectKey defaults to the chosen option's value,
 * or is empty if selectPos is out of range.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

import androidx.compose.runtime.Immutable
import com.renvotix.dom.composesystem.element.select.SelectModel

@Immutable
data class ReleaseFilterBlock(
    val releaseFilterItems: List<SelectModel<String>> = emptyList(),
    val selectPos: Int = 0,
    val selectKey: String = releaseFilterItems.getOrNull(selectPos)?.value.orEmpty()
)
