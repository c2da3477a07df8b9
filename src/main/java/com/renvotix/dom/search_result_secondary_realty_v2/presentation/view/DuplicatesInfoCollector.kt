/*
 * Forwards each emitted advert to the fragment's search adapter to refresh its duplicate
 * information, keeping no state of its own.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import com.renvotix.common.dto.SecondaryRealtyModel
import kotlinx.coroutines.flow.FlowCollector

internal class DuplicatesInfoCollector(
    private val fragment: SearchResultSecondaryRealtyV2Fragment
) : FlowCollector<SecondaryRealtyModel> {
    override suspend fun emit(value: SecondaryRealtyModel) {
        fragment.searchResultAdapter.updateAdvertDuplicatesInfo(value)
    }
}
