/*
 * Collects advert models from a flow and hands each one to the fragment's result adapter, which
 * refreshes that advert's duplicates information.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import com.renvotix.common.dto.SecondaryRealtyModel

import kotlinx.coroutines.flow.FlowCollector

internal class AdvertDuplicatesCollector(private val fragment: SearchResultSecondaryRealtyBottomSheetFragment) : FlowCollector<SecondaryRealtyModel> {
    override suspend fun emit(value: SecondaryRealtyModel) {
        fragment.searchResultAdapter.updateAdvertDuplicatesInfo(value)
    }
}
