/*
 * Starts a notepad check of the given ids under the "realty" type, with InNotepadCallback marking
 * the matching loaded adverts.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.logE

internal fun checkAdvertsInNotepadSafely(
    realtyIds: MutableList<Int>,
    viewModel: SearchResultSecondaryRealtyViewModel,
    realtyData: List<SecondaryRealtyModel>,
) {
    // Exceptions thrown while building the callback or starting the check are logged under a fixed
    // tag and not rethrown.
    runCatching {
        val callback = InNotepadCallback(viewModel, realtyData)
        NotepadApiHelper.checkAdvertsInNotepad(realtyIds, "realty", callback)
    }.onFailure {
        logE("SearchResultSecondaryRe", it.toString())
    }
}
