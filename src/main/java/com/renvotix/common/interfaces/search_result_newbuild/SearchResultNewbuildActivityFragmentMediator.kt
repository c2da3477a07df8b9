/*
 * Extends the shared search-result contract with controls for new-build results: opening the map
 * and the search string it uses, attaching and removing filter and sort listeners, a bottom
 * counter, a loading indicator and toolbar visibility.
 */
package com.renvotix.common.interfaces.search_result_newbuild

import com.renvotix.common.interfaces.SearchResultActivityFragmentMediator

interface SearchResultNewbuildActivityFragmentMediator : SearchResultActivityFragmentMediator {
    /**
     * Nullable, so map code must handle a missing search string.
     */
    val searchStringForMap: String?
    fun openMapFragment()
    fun setClickListenersForFilterAndSortBtn()
    fun removeClickListenersForFilterAndSortBtn()
    /**
     * Takes the shown count together with the overall count.
     */
    fun setBottomCounter(count: Int, allCount: Int)
    fun hideBottomCounter()
    fun showLoading()
    fun hideLoading()
    fun hideToolbar()
    fun showToolbar()
}
