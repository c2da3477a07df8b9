package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import kotlinx.coroutines.flow.FlowCollector

private class LastPageCollector(
    private val fragment: SearchResultSecondaryRealtyV2Fragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.apply {
            // The emitted value is ignored; any emission marks the last page.
            isLastPage = true
            activityFragmentMediator?.hideLoading()
        }
    }
}
