/*
 * Immutable state for a currency selector together with the entered price text.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

import androidx.compose.runtime.Immutable
import com.renvotix.dom.composesystem.element.select.SelectModel

/**
 * selectKey defaults to the item value at selectPos, or an empty string if that index is out of
 * range; copy(selectPos = …) keeps the old selectKey unless it is also passed.
 */
@Immutable
data class CurrencyFilterBlock(
    val currencyFilterItems: List<SelectModel<String>> = emptyList(),
    val selectPos: Int = 0,
    val selectKey: String = currencyFilterItems.getOrNull(selectPos)?.value ?: "",
    val priceValue: String = ""
)
