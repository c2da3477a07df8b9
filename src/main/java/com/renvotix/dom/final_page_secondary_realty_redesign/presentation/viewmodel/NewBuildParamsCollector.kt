/*
 * Parses each new-build GraphQL response into a ResponseNewBuild through a JSON round trip with
 * the shared Gson instance and posts its newbuildRealty part to the view model's mNewBuildParams.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.api.Response
import com.renvotix.common.socket.SocketClient
import com.renvotix.core.domApi.queries.GetSecondaryRealtyWithNewbuildsQuery
import com.renvotix.core_api.dto.ResponseNewBuild
import kotlinx.coroutines.flow.FlowCollector

internal class NewBuildParamsCollector(
    private val viewModel: FinalPageSecondaryRealtyViewModel
) : FlowCollector<Response<GetSecondaryRealtyWithNewbuildsQuery.Data>> {

    override suspend fun emit(response: Response<GetSecondaryRealtyWithNewbuildsQuery.Data>) {
        val parsed = SocketClient.gson.fromJson(
            response.data?.toJson(),
            ResponseNewBuild::class.java
        ) ?: return
        // A response without data parses to null and returns above, leaving mNewBuildParams
        // unchanged.
        viewModel.mNewBuildParams.postValue(
            parsed.newbuilData.newbuildRealty
        )
    }
}
