/*
 * Receives the ids the notepad reports as saved, flags the matching loaded adverts and emits them
 * from a coroutine in the view model's scope.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.util.NotepadApiHelper

import kotlinx.coroutines.launch

internal class InNotepadCallback(
    private val viewModel: SearchResultSecondaryRealtyViewModel,
    private val realtyData: List<SecondaryRealtyModel>,
) : NotepadApiHelper.CheckAdvertsInNotepadCallback {
    override fun inNotepad(realtyIds: List<Int>?) {
        // Marks the loaded adverts that are saved in the notepad
        val itemsInNotepad = realtyIds?.mapNotNull { id ->
            val item = realtyData.find { it.realtyId == id }
            // The flag is set on the shared model object itself, so realtyData sees it too; ids
            // with no loaded advert are dropped, e.g. ids [3, 9] with only advert 3 loaded give
            // [advert 3], and null ids give an empty list that is still emitted.
            item?.apply { inNotepad = true }
        }?.toMutableList() ?: mutableListOf()
        // A coroutine is launched because inNotepad cannot suspend, while emitting can.
        viewModel.viewModelScope.launch {
            viewModel.emitInNotepadList(itemsInNotepad)
        }
    }
}
