/*
 * Publishes each non-null recommendation to the LiveData on the main thread as a RealtyBaseModel
 * and, once the last index is reached, advances the page counter, clears loading and sends an
 * analytics event.
 */
package com.renvotix.dom.main_page.viewmodel

import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.events.EventSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainPageViewModel.onRecommendationEmitted(
  emitted: Any?,
  index: Int,
  lastIndex: Int
) {
  emitted?.let { withContext(Dispatchers.Main) { mRecommendationModel.value = it as RealtyBaseModel } }
  if (index >= lastIndex) {
    currentRecommendationsPage++
    mLoadingStatus.postValue(false)
    EventSender.sendAnalytic("main_page_search_results")
  }
}
