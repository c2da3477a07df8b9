/*
 * Each collector copies a loading flag into its fragment, hides the loading indicator and sends
 * analytics; there is one for each fragment type.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(private val fragment: SearchResultSecondaryRealtyBottomSheetFragment) : FlowCollector<Boolean> {
    override suspend fun emit(isLoading: Boolean) {
        fragment.isLoading = isLoading
        // This runs on every emission, whether the flag is true or false, and so does
        // sendAnalytics.
        fragment.activityFragmentMediator?.hideLoading()
        fragment.sendAnalytics()
    }
}

internal class LoadingCollectorV2(
    private val fragment: SearchResultSecondaryRealtyV2Fragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.apply {
            isLoading = value
            activityFragmentMediator?.hideLoading()
            sendAnalytics()
        }
    }
}
