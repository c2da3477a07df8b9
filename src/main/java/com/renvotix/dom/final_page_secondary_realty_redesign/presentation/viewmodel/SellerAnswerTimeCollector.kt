/*
 * Turns each GetSellerAnswerTimeQuery response into the view model's seller answer time. It
 * serializes the response data to JSON, parses it with Gson into ResponseSellerAnswerTime and
 * posts sellerAnswerTime to mSellerAnswerTime.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.api.Response
import com.renvotix.common.socket.SocketClient
import com.renvotix.core.domApi.queries.GetSellerAnswerTimeQuery
import com.renvotix.core_api.dto.ResponseSellerAnswerTime

import kotlinx.coroutines.flow.FlowCollector

internal class SellerAnswerTimeCollector(
    private val viewModel: FinalPageSecondaryRealtyViewModel,
) : FlowCollector<Response<GetSellerAnswerTimeQuery.Data>> {
    override suspend fun emit(response: Response<GetSellerAnswerTimeQuery.Data>) {
        // A response without data hands null to Gson, which returns null, so emit ends without
        // posting anything.
        val parsed = SocketClient.gson.fromJson(
            response.data?.toJson(),
            ResponseSellerAnswerTime::class.java
        ) ?: return
        viewModel.mSellerAnswerTime.postValue(
            parsed.data.sellerAnswerTime
        )
    }
}
