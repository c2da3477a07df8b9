/*
 * Serves as the terminal collector of a recommendations query flow, handling each emitted response
 * on its own.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.api.Response
import com.renvotix.common.socket.SocketClient
import com.renvotix.core.domApi.queries.GetRealtyRecommendationsByCityQuery
import com.renvotix.core_api.dto.ResponseRecommendations
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts the GraphQL recommendations data to [ResponseRecommendations] via its JSON form
 * and posts it to the view model.
 */
internal class RecommendationsCollector(
    private val viewModel: FinalPageNewbuildViewModel,
) : FlowCollector<Response<GetRealtyRecommendationsByCityQuery.Data>> {
    /**
     * Runs once for each response that the upstream flow emits.
     */
    override suspend fun emit(value: Response<GetRealtyRecommendationsByCityQuery.Data>) {
        // Responses without data are skipped, so the view model keeps its previous
        // recommendations.
        value.data?.let {
            // Posting hands the value over asynchronously, so this collector need not run on the
            // main thread.
            viewModel._recommendationsRealty.postValue(
                SocketClient.gson.fromJson(
                    it.toJson(),
                    ResponseRecommendations::class.java
                )
            )
        }
    }
}
