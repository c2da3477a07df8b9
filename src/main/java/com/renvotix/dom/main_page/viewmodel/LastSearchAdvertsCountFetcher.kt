/*
 * Asks the search engine how many adverts match a saved search beyond its last seen id, then
 * writes the count and the new highest id back into the same model.
 */
package com.renvotix.dom.main_page.viewmodel

import com.renvotix.common.dto.lastSearches.LastSearchModel

internal suspend fun MainPageViewModel.lastSearchAdvertsCountFetcher(lastSearchModel: LastSearchModel) {

    // A leading & in the stored search becomes ?, and from_realty_id is the last seen id plus one:
    // "123" gives 124, while an empty or non-numeric id gives 0.
    val response = repository.getLastSearchAdvertsCount(
        "https://listings.example/node/searchEngine/v2/${lastSearchModel.searchString.replace("^&".toRegex(), "?")}" +
                "&with_max_realty_id=1&mobile_search=1&limit=1&from_realty_id=${(lastSearchModel.lastSearchId.toIntOrNull() ?: -1) + 1}"
    ).body()

    // A null body leaves the model unchanged.
    response?.let {
        lastSearchModel.searchCount = it.count
        // A non-positive max id clears lastSearchId, so the next query starts from 0.
        if (it.maxRealtyId > 0) {
            lastSearchModel.lastSearchId = it.maxRealtyId.toString()
        } else {
            lastSearchModel.lastSearchId = ""
        }
    }

}
