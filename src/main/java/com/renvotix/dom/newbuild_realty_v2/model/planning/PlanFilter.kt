/*
 * Bundles the state of each filter block with the counter result; every part defaults to a freshly
 * built empty block.
 */
package com.renvotix.dom.newbuild_realty_v2.model.planning

import androidx.compose.runtime.Immutable

@Immutable
data class PlanFilter(
    val sectionFilter: SectionFilterBlock = SectionFilterBlock(),
    val releaseFilter: ReleaseFilterBlock = ReleaseFilterBlock(),
    val roomFilter: RoomFilterBlock = RoomFilterBlock(),
    val currencyFilter: CurrencyFilterBlock = CurrencyFilterBlock(),
    val counterResult: CounterResult = CounterResult()
)
