/*
 * Refreshes each saved search in place through the fetcher, one after another, then posts the same
 * list to mLastSearchCountResponse.
 */
package com.renvotix.dom.main_page.viewmodel

import com.renvotix.common.dto.lastSearches.LastSearchModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.toList

suspend fun MainPageViewModel.lastSearchAdvertsCountJob(lastSearches: List<LastSearchModel>) = coroutineScope {
    // If retries run out, the exception is caught here and no list is posted.
    runCatching {
        // A retry re-collects the flow from the first search, so earlier searches are fetched
        // again.
        val lastSearchesWithCount = lastSearches.asFlow()
            .onEach { lastSearchAdvertsCountFetcher(it) }
            .retryWhen { throwable, attempt -> lastSearchAdvertsCountRetryPredicate(throwable, attempt) }
            .toList()

        mLastSearchCountResponse.postValue(lastSearchesWithCount)
    }
}
