/*
 * Passes each emitted list of adverts, whole, to the fragment's search adapter through
 * updateInNotepadData, keeping no state between emissions.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import com.renvotix.common.dto.SecondaryRealtyModel
import kotlinx.coroutines.flow.FlowCollector

internal class NotepadDataCollector(
    private val fragment: SearchResultSecondaryRealtyV2Fragment
) : FlowCollector<List<SecondaryRealtyModel>> {
    override suspend fun emit(value: List<SecondaryRealtyModel>) {
        fragment.searchResultAdapter.updateInNotepadData(value)
    }
}
