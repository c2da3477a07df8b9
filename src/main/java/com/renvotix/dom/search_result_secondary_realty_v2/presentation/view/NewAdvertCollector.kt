/*
 * Appends each advert from the flow to the result adapter. On the first page it also hides the
 * skeleton placeholder and sets the filter and sort button listeners after a delay.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import androidx.lifecycle.lifecycleScope

import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.util.hide

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class NewAdvertCollector(private val fragment: SearchResultSecondaryRealtyBottomSheetFragment) : FlowCollector<SecondaryRealtyModel> {
    override suspend fun emit(realty: SecondaryRealtyModel) {
        fragment.searchResultAdapter.addItem(realty)
        if (fragment.page == 0) {
            // Hide the skeleton shortly after the first item of the first page arrives
            fragment.lifecycleScope.launch {
                // Every item on page 0 launches its own one-second job, so these calls can repeat.
                delay(1000)
                fragment.binding.skeleton.hide()
                fragment.activityFragmentMediator?.setClickListenersForFilterAndSortBtn()
            }
        }
    }
}
