package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import com.renvotix.common.dto.SecondaryRealtyAllId
import kotlinx.coroutines.flow.FlowCollector

private class AllIdCollector(
    private val fragment: SearchResultSecondaryRealtyV2Fragment
) : FlowCollector<SecondaryRealtyAllId> {
    override suspend fun emit(value: SecondaryRealtyAllId) {
        // A null items list skips the whole emission, count included.
        value.items?.let {
            fragment.apply {
                allCount = value.count
                setToolbarSubtitle(value.count, false)
                // Removes positionOffset - 1 leading rows; for example, last visible 12 with
                // offset 3 gives 10.
                activityFragmentMediator?.setBottomCounter(
                    recyclerViewLayoutManager.findLastVisibleItemPosition() - (positionOffset - 1),
                    allCount
                )
                // Counts still update for an empty list, but nothing is fetched.
                if (it.isNotEmpty()) {
                    viewModel.getRealtyById(it, langId)
                }
            }
        }
    }
}
