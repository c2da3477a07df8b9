package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.dom.search_form_v2.model.RealtyCountResponse

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Requests the realty count for [url] and emits the raw [Response] downstream.
 *
 * Throws when the response is not successful so the retry predicate can decide
 * whether to try again.
 */
internal suspend fun SearchFormViewModel.fetchRealtyCount(
    scope: FlowCollector<Response<RealtyCountResponse>>,
    url: String
) {
    val realtyCount = repository.getRealtyCount(url)
    // Throwing instead of emitting hands the failure to the retry predicate, so only successful
    // responses go downstream.
    if (!realtyCount.isSuccessful) throw Exception()
    scope.emit(realtyCount)
}
