/*
 * Appends each advert from a flow to the fragment's search adapter. While page is 0, it also
 * schedules the swap from skeleton to list, sets filter and sort click listeners through the
 * mediator, and stops the refresh spinner.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import androidx.lifecycle.lifecycleScope
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AdvertAddedCollector(
    private val fragment: SearchResultSecondaryRealtyV2Fragment
) : FlowCollector<SecondaryRealtyModel> {
    override suspend fun emit(value: SecondaryRealtyModel) {
        fragment.apply {
            searchResultAdapter.addItem(value)

            // On the first page, swap the skeleton for the list after a short delay
            if (page == 0) {
                // Launched rather than awaited, so emit returns at once and later items keep
                // arriving. The 1000 ms wait runs in the fragment's lifecycleScope and is
                // cancelled with it.
                lifecycleScope.launch {
                    delay(1000)
                    binding.apply {
                        recyclerView.show()
                        skeletonSearchResult.hide()
                    }
                    activityFragmentMediator?.setClickListenersForFilterAndSortBtn()
                    binding.swipeToRefresh.isRefreshing = false
                }
            }
        }
    }
}
