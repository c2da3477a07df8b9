/*
 * Converts each basic-parameters GraphQL response into a ResponseBasicParameters DTO through a
 * JSON round trip with the shared Gson instance and posts it to the view model's mBasicParameters.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.api.Response
import com.renvotix.common.socket.SocketClient
import com.renvotix.core.domApi.queries.GetSecondaryRealtyBasicParamsQuery
import com.renvotix.core_api.dto.ResponseBasicParameters
import kotlinx.coroutines.flow.FlowCollector

internal class BasicParamsCollector(
    private val viewModel: FinalPageSecondaryRealtyViewModel
) : FlowCollector<Response<GetSecondaryRealtyBasicParamsQuery.Data>> {
    override suspend fun emit(response: Response<GetSecondaryRealtyBasicParamsQuery.Data>) {
        // A response without data gives null JSON, which Gson parses to null, so null is posted.
        viewModel.mBasicParameters.postValue(
            SocketClient.gson.fromJson(
                response.data?.toJson(),
                ResponseBasicParameters::class.java
            )
        )
    }
}
