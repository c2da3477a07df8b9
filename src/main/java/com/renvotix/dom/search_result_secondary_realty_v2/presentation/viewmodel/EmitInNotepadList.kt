/*
 * Pushes the adverts marked as saved in the notepad into the view model's _itemsInNotepad flow.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import com.renvotix.common.dto.SecondaryRealtyModel

internal suspend fun SearchResultSecondaryRealtyViewModel.emitInNotepadList(
    list: MutableList<SecondaryRealtyModel>,
) {
    _itemsInNotepad.emit(list)
}
