/*
 * Requests one page of up to 20 listing ids for a search query, retries failed requests and passes
 * each response to GetAllRealtyIdCollector.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import com.renvotix.common.util.logD
import com.renvotix.dom.search_result_secondary_realty_v2.util.getSortType

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

internal suspend fun SearchResultSecondaryRealtyViewModel.loadAllRealtyId(
    page: Int,
    searchString: String,
    sortTypeId: Int,
) {
    val pages = "&page=$page"
    // The default sort order is added only when the query doesn't set one itself
    val sortingString = if (searchString.contains("sort")) {
        ""
    } else {
        getSortType(sortTypeId)
    }

    // Example: searchString "a=1" and page 2 give "?a=1", then the sort string, then
    // "&limit=20&page=2".
    val url = "node/searchEngine/v2/?$searchString$sortingString&limit=20$pages"
    try {
        flow { emit(repository.getAllRealtyId(url)) }
            .retryWhen { cause, attempt ->
                if (cause is Exception && attempt < 5) {
                    delay(300)
                    true
                } else {
                    false
                }
            }
            .collect(GetAllRealtyIdCollector(this))
    } catch (e: Exception) {
        // Failures only reach the debug log.
        logD("SearchResultSecondaryRe", "getAllRealtyId exception ${e.message}")
    }
}
