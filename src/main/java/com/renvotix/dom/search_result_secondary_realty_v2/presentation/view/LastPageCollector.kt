/*
 * Marks the search results as fully loaded and hides the loading indicator, with one collector for
 * each fragment type.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import kotlinx.coroutines.flow.FlowCollector

internal class LastPageCollector(private val fragment: SearchResultSecondaryRealtyBottomSheetFragment) : FlowCollector<Boolean> {
    override suspend fun emit(isLastPage: Boolean) {
        // The emitted value is not read, so any emission sets isLastPage to true.
        fragment.isLastPage = true
        fragment.activityFragmentMediator?.hideLoading()
    }
}

internal class LastPageCollectorV2(
    private val fragment: SearchResultSecondaryRealtyV2Fragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.apply {
            isLastPage = true
            activityFragmentMediator?.hideLoading()
        }
    }
}
