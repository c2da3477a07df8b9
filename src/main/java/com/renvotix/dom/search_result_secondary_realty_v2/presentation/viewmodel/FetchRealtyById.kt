/*
 * Builds the detail URL for one listing from its id and language, fetches it through the
 * repository and emits the response to the collector, only logging any exception.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.util.logE

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal suspend fun SearchResultSecondaryRealtyViewModel.fetchRealtyById(
    collector: FlowCollector<Response<SecondaryRealtyModel>>,
    realtyId: Int,
    langId: Int,
) {
    // On an exception nothing is emitted, so the collector gets no value.
    try {
        val url = "node/searchEngine/v2/view/realty/$realtyId?lang_id=$langId"
        collector.emit(repository.getRealtyById(url))
    } catch (e: Exception) {
        logE("SearchResultSecondaryRe", "getRealtyById realtyId = $realtyId failure: $e")
    }
}
