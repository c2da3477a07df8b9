/*
 * Shared contract between a search-result host and its fragments. It covers switching region and
 * city, reacting to map clicks, showing a tooltip, toolbar title and subtitle count updates, and
 * giving out the snackbar container.
 */
package com.renvotix.common.interfaces

import android.view.ViewGroup

interface SearchResultActivityFragmentMediator {
    fun applyNewRegion(regionId: Int, cityId: Int)
    fun onMapClicked()
    fun showTooltipIfNeeded()
    /**
     * advertCount defaults to null, so a caller may pass only isFromMap.
     */
    fun updateSubtitleCount(advertCount: Int? = null, isFromMap: Boolean)
    fun setToolbarTitle(title: String, takeCityFromSearchString: Boolean)
    /**
     * The return type is nullable, so callers must handle a missing snackbar container.
     */
    fun getSnackBarContainer(): ViewGroup?
}
