/*
 * Two collectors handle the full ID list of the search results, one for each fragment type. Each
 * stores the total count, updates the toolbar subtitle and the bottom counter, then requests
 * realty for the IDs.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import com.renvotix.common.dto.SecondaryRealtyAllId

import kotlinx.coroutines.flow.FlowCollector

internal class AllIdCollector(private val fragment: SearchResultSecondaryRealtyBottomSheetFragment) : FlowCollector<SecondaryRealtyAllId> {
    override suspend fun emit(all: SecondaryRealtyAllId) {
        // Null items skip everything, the count included; an empty list updates the counters but
        // loads nothing.
        all.items?.let {
            fragment.allCount = all.count
            fragment.setToolbarSubtitle(all.count, false)
            fragment.activityFragmentMediator?.setBottomCounter(fragment.recyclerViewLayoutManager.findLastVisibleItemPosition(), fragment.allCount)
            if (it.isNotEmpty()) fragment.viewModel.getRealtyById(it, fragment.langId)
        }
    }
}

internal class AllRealtyIdCollector(
    private val fragment: SearchResultSecondaryRealtyV2Fragment
) : FlowCollector<SecondaryRealtyAllId> {
    override suspend fun emit(value: SecondaryRealtyAllId) {
        value.items?.let {
            fragment.apply {
                allCount = value.count
                setToolbarSubtitle(value.count, false)
                // The V2 counter subtracts positionOffset - 1, so a last visible position of 10
                // with an offset of 3 shows 8.
                activityFragmentMediator?.setBottomCounter(
                    recyclerViewLayoutManager.findLastVisibleItemPosition() - (positionOffset - 1),
                    allCount
                )
                if (it.isNotEmpty()) {
                    viewModel.getRealtyById(it, langId)
                }
            }
        }
    }
}
