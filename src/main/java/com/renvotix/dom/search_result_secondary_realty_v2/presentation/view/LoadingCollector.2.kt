package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import kotlinx.coroutines.flow.FlowCollector

private class LoadingCollector(
    private val fragment: SearchResultSecondaryRealtyV2Fragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.apply {
            isLoading = value
            // Loading is hidden and analytics sent on every emission, true or false.
            activityFragmentMediator?.hideLoading()
            sendAnalytics()
        }
    }
}
