/*
 * Loads video onboarding tips over GraphQL and exposes them as a StateFlow of OnBoarding items.
 * getOnBoardingData builds the query from its ids and the current language, turns the response
 * into a flow, applies defaultRetry and maps each tip, replacing null fields with empty strings.
 * Each call launches a new collection in viewModelScope.
 */
package com.renvotix.dom.domVideo.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.renvotix.common.util.extension.defaultRetry
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetVideoOnBoardingQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class OnBoardingViewModel(
    private val apolloClient: ApolloClient
) : ViewModel() {

    /**
     * Starts with one default OnBoarding so observers see a non-empty list; the same fallback
     * replaces an empty tip list.
     */
    private val _onBoardingData = MutableStateFlow(listOf(OnBoarding()))
    val onBoardingData: StateFlow<List<OnBoarding>> = _onBoardingData

    fun getOnBoardingData(categoryId: Int, realtyTypeId: Int, advertId: Int) {
        // A response missing data at any level down to tips is dropped by filterNotNull, and
        // errors left after defaultRetry are swallowed by catch; either way the previous value
        // stays.
        apolloClient.query(
            GetVideoOnBoardingQuery.builder()
                .categoryId(categoryId)
                .realtyTypeId(realtyTypeId)
                .realtyId(advertId)
                .langId(LocaleProvider.getLangId())
                .build()
        ).toFlow()
            .defaultRetry()
            .map { it.data?.videoReview()?.VideoReviewTips()?.tips()?.map { tip ->
                OnBoarding(
                    title = tip.title() ?: "",
                    message = tip.message() ?: "",
                    url = tip.url() ?: ""
                )
            } }
            .filterNotNull()
            .onEach { _onBoardingData.value = it.ifEmpty { listOf(OnBoarding()) } }
            .catch { }
            .launchIn(viewModelScope)
    }
}
