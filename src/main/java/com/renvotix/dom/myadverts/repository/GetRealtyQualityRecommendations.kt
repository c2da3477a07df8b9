/*
 * Fetches the quality recommendations for one advert through a GraphQL-style request. It then
 * passes the realtyQuality part of the reply, with the container to fill, to the callback on the
 * main thread. Failures end quietly, without calling the callback.
 */
package com.renvotix.dom.myadverts.repository

import android.view.ViewGroup

import com.renvotix.dom.myadverts.dto.RealtyRecommendations
import com.renvotix.dom.myadverts.graphqlRequests.RealtyQualityRecommendationRequest
import com.renvotix.dom.myadverts.presentation.interfaces.RealtyQualityCallBack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun getRealtyQualityRecommendations(advertId: Int,
                                            localeString: String,
                                            repository: MyAdvertRepository,
                                            realtyQualityCallBack: RealtyQualityCallBack,
                                            recommendationContainer: ViewGroup
) {
    try {
        // A locale of "uk" gives 4; any other value, such as "en" or an empty string, gives 2.
        val languageId = if (localeString == "uk") 4 else 2
        // The JSON is built by hand to fill the query's $realtyId and $langId variables. For
        // example, advert 15 with "uk" becomes {"realtyId": 15, "langId":4}.
        val params = "{\"realtyId\": $advertId, \"langId\":$languageId}"
        // The escaped dollar signs keep Kotlin from reading the GraphQL variables as string
        // templates.
        val query = "query getRealtyQuality(\$realtyId: Int \$langId: Int) { realtyQuality(realtyId: \$realtyId langId: \$langId) { recommendations } }"
        val response: Response<RealtyRecommendations> = repository.myAdvertsService.getRealtyQualityRecommendations(
            repository.jwtToken,
            RealtyQualityRecommendationRequest(
                params,
                query
            )
        )
        try {
            // A non-successful response skips the callback. A successful one with a null body
            // still calls it, passing null.
            if (response.isSuccessful)
                withContext(Dispatchers.Main) {
                    realtyQualityCallBack.displayRecommendations(response.body()?.data?.realtyQuality, recommendationContainer)
                }
        } catch (e: Exception) {

        }
    } catch (e: Exception) {

    }
}
