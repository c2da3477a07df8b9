/*
 * Host services for the main page. It returns the ids of recently viewed adverts and the last
 * three searches, and it saves new searches. It also reads and updates a last search id keyed by a
 * history hash, looks up the region for a location, checks whether an advert was viewed, and
 * builds the intent that opens search results.
 */
package com.renvotix.common.interfaces.main_page

import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.renvotix.common.dto.lastSearches.LastSearchModel
import com.renvotix.common.interfaces.RegionInfoByLocationCallback

interface MainPageActivityMediator {
    fun getLastViewedAdvertIds(): List<String>
    fun getLastSearchId(historyHash: String): String
    fun getLast3SearchHistory(): List<LastSearchModel>
    /**
     * position may be null, and the region data comes back through the callback, not as a return
     * value.
     */
    fun getRegionIdByLocation(position: LatLng?, callback: RegionInfoByLocationCallback)
    fun updateLastSearchId(historyHash: String, lastSearchId: String)
    /**
     * The search is saved from its parameter map, its display text and its search string.
     */
    fun saveLast3SearchHistory(lastSearchParams: Map<String, String>, lastSearchText: String, searchString: String)
    fun checkViewedExist(advertId: Int, itemType: Int): Boolean
    fun getSearchResultIntent(): Intent
}
