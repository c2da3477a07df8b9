/*
 * Receives each id-page response for the view model: a page with no items flags the last page, and
 * any non-null body is published.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import com.renvotix.common.dto.SecondaryRealtyAllId

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class GetAllRealtyIdCollector(
    private val viewModel: SearchResultSecondaryRealtyViewModel,
) : FlowCollector<Response<SecondaryRealtyAllId>> {

    override suspend fun emit(value: Response<SecondaryRealtyAllId>) {
        // A null body ends the call without touching either flow.
        val response = value.body() ?: return
        if (response.items.isNullOrEmpty())
            viewModel._isLastPage.emit(true)
        viewModel._allRealtyId.emit(response)
    }
}
