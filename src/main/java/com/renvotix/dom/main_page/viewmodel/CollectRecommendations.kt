/*
 * Loads each recommendation in list order, one flow per item, with retries on failure, and passes
 * every result to onRecommendationEmitted together with its index and the last index.
 */
package com.renvotix.dom.main_page.viewmodel

import com.renvotix.common.dto.InformerModel
import com.renvotix.common.dto.recommendation.LelekaRecommendationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext

suspend fun MainPageViewModel.collectRecommendations(recommendationIds: List<LelekaRecommendationModel>) {
  val lastIndex = recommendationIds.lastIndex
  recommendationIds.forEachIndexed { index, recommendationModel ->
    if (index == 3) {
      // Before the fourth item, an empty InformerModel is published on the main thread, so it
      // appears between the third and fourth results.
      withContext(Dispatchers.Main) { mRecommendationModel.value = InformerModel() }
    }
    flow<Any?> { emitRecommendation(this, recommendationModel) }
      .retryWhen { error, attempt -> shouldRetryRecommendation(error, attempt) }
      .collect { onRecommendationEmitted(it, index, lastIndex) }
  }
}
