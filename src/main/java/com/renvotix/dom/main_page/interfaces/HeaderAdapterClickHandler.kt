/*
 * Callbacks the header adapter fires for clicks on the maps item and on a last search.
 */
package com.renvotix.dom.main_page.interfaces

import com.renvotix.common.dto.lastSearches.LastSearchBaseModel

interface HeaderAdapterClickHandler {

    fun openMapsItem()

    fun onLastSearchItemClicked(model: LastSearchBaseModel)

}
