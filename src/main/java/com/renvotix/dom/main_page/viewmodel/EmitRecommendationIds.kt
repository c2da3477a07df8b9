/*
 * Requests recommendation ids for the last-viewed adverts, region and web client, and emits the
 * Retrofit response unchanged, leaving status checks to the collector.
 */
package com.renvotix.dom.main_page.viewmodel

import com.renvotix.common.dto.network.response.RecommendationsResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun MainPageViewModel.emitRecommendationIds(
  collector: FlowCollector<Response<RecommendationsResponse>>,
  lastViewedAdvertIds: List<String>,
  regionId: Int,
  webClientId: String
) {
  repository
    .getRecommendationIds(lastViewedAdvertIds, regionId, webClientId)
    .let { collector.emit(it) }
}
