/*
 * Fetches a realty count for the search string in the view model's scope and posts it to
 * mRealtyCount.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun FinalPageSecondaryRealtyViewModel.fetchRealtyCount(searchString: String) {
    viewModelScope.launch {
        // Errors and a null body are both ignored, so mRealtyCount keeps its previous value.
        runCatching { repository.getRealtyCount("node/searchEngine/v2/?$searchString&limit=0") }
            .onSuccess { response ->
                response.body()?.let { mRealtyCount.postValue(it.count) }
            }
    }
}
