package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import kotlinx.coroutines.flow.FlowCollector

internal class LastPageCollector(private val fragment: SearchResultSecondaryRealtyBottomSheetFragment) : FlowCollector<Boolean> {
    /**
     * Any emission marks the last page reached and hides the loader.
     */
    override suspend fun emit(isLastPage: Boolean) {
        fragment.isLastPage = true
        fragment.activityFragmentMediator?.hideLoading()
    }
}
