/*
 * Collects the list of adverts found in the notepad and passes it to the fragment's result
 * adapter, which updates their notepad state.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import com.renvotix.common.dto.SecondaryRealtyModel

import kotlinx.coroutines.flow.FlowCollector

internal class InNotepadDataCollector(private val fragment: SearchResultSecondaryRealtyBottomSheetFragment) : FlowCollector<List<SecondaryRealtyModel>> {
    override suspend fun emit(notepad: List<SecondaryRealtyModel>) {
        fragment.searchResultAdapter.updateInNotepadData(notepad)
    }
}
