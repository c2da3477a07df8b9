/*
 * Fetches all realty ids for a search URL from the view model's repository and emits that one
 * response into the flow collector.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import com.renvotix.common.dto.SecondaryRealtyAllId

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal suspend fun collectAllRealtyId(
    collector: FlowCollector<Response<SecondaryRealtyAllId>>,
    viewModel: SearchResultSecondaryRealtyViewModel,
    searchUrl: String,
) {
    // Error responses are emitted as they are; exceptions from the call propagate to the
    // collecting flow.
    collector.emit(viewModel.repository.getAllRealtyId(searchUrl))
}
