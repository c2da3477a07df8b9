/*
 * Turns each GetSecondaryRealtyQuery response into view model state. It first records whether the
 * realty uses the old form, then serializes the response data to JSON, parses it with Gson into
 * SecondaryRealty and posts its data to mSecondaryRealty.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.api.Response
import com.renvotix.common.socket.SocketClient
import com.renvotix.core.domApi.queries.GetSecondaryRealtyQuery
import com.renvotix.core_api.dto.SecondaryRealty

import kotlinx.coroutines.flow.FlowCollector

internal class SecondaryRealtyCollector(
    private val viewModel: FinalPageSecondaryRealtyViewModel,
) : FlowCollector<Response<GetSecondaryRealtyQuery.Data>> {
    override suspend fun emit(response: Response<GetSecondaryRealtyQuery.Data>) {
        // Only form version 2 is the new form; a missing version counts as 1.
        viewModel._isAddedOldForm = response.data?.realty()?.add_form_version() ?: 1 != 2
        // When the response has no data, null reaches Gson, which returns null, so emit returns
        // without posting while _isAddedOldForm has already been set to true.
        viewModel.mSecondaryRealty.postValue(
            (SocketClient.gson.fromJson(
                response.data?.toJson(),
                SecondaryRealty::class.java
            ) ?: return).data
        )
    }
}
