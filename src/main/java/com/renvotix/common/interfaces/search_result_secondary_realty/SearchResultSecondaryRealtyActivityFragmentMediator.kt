/*
 * Extends the shared search-result contract for secondary-realty results. It adds reading and
 * setting the expanded state of the subscription panel and creating a subscription. It also opens
 * the map, attaches and removes the filter and sort listeners, shows the bottom counter, reports
 * bottom sheet state changes, and controls loading and toolbar visibility.
 */
package com.renvotix.common.interfaces.search_result_secondary_realty

import com.renvotix.common.interfaces.SearchResultActivityFragmentMediator

interface SearchResultSecondaryRealtyActivityFragmentMediator : SearchResultActivityFragmentMediator {
    fun isSubscribeUiExpanded(): Boolean
    fun openMapFragment()
    fun setClickListenersForFilterAndSortBtn()
    fun removeClickListenersForFilterAndSortBtn()
    fun setSubscribeUiState(isExpanded: Boolean)
    fun setBottomCounter(count: Int, allCount: Int)
    fun hideBottomCounter()
    /**
     * The bottom sheet state arrives as a plain Int code.
     */
    fun onNewBottomSheetState(state: Int)
    fun showLoading()
    fun hideLoading()
    fun hideToolbar()
    fun showToolbar()
    fun createSubscription()
}
