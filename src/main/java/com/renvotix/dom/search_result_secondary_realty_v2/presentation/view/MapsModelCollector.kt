/*
 * Passes each emitted MapsModel to the recycler view's current adapter.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import com.renvotix.common.adapters.v2.CommonRealtyAdapter
import com.renvotix.common.dto.MapsModel
import kotlinx.coroutines.flow.FlowCollector

internal class MapsModelCollector(
    private val fragment: SearchResultSecondaryRealtyV2Fragment
) : FlowCollector<MapsModel> {
    /**
     * The safe cast skips the update when the adapter is unset or is not a CommonRealtyAdapter.
     */
    override suspend fun emit(value: MapsModel) {
        (fragment.binding.recyclerView.adapter as? CommonRealtyAdapter)
            ?.updateMapsModel(value)
    }
}
