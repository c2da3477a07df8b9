/*
 * Handles each recommendations response by storing its version on the view model, then, in a
 * view-model coroutine, dropping null feed entries and hidden adverts and posting what remains.
 */
package com.renvotix.dom.main_page.viewmodel

import androidx.lifecycle.viewModelScope

import com.renvotix.common.dto.network.response.RecommendationsResponse
import com.renvotix.common.dto.recommendation.LelekaRecommendationModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import retrofit2.Response

class RecommendationsCollector(private val viewModel: MainPageViewModel) : FlowCollector<Response<RecommendationsResponse>> {
    override suspend fun emit(it: Response<RecommendationsResponse>) {
        val response = it.body()
        response?.let {
            // A missing version becomes "0", and a null body updates nothing at all.
            viewModel.recommendationVersion = it.version ?: "0"

            // emit returns once this is launched, so the list is posted later; a null feed posts
            // null rather than an empty list.
            viewModel.viewModelScope.launch {
                val feed = it.feed
                feed?.let {
                    val dataToReturn = arrayListOf<LelekaRecommendationModel>()

                    // Keep only recommendations whose adverts are not hidden
                    it.filterNotNull().forEach { recommendation ->
                        if (!viewModel.isAdvertHidden(recommendation.id, recommendation.type)) {
                            dataToReturn.add(recommendation)
                        }
                    }

                    viewModel.mRecommendationIds.postValue(dataToReturn)
                } ?: viewModel.mRecommendationIds.postValue(null)
            }
        }
    }
}
