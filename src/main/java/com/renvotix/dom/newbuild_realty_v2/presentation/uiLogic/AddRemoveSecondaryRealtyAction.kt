/*
 * Builds the click action that toggles a secondary listing in the notepad. Each time it runs, it
 * checks whether realtyId is saved under the "realty" type.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

/**
 * The lambda captures all four arguments, so every time it runs it acts on the same
 * recommendation.
 */
internal fun AddRemoveSecondaryRealtyAction(
    recommendation: Recommendations,
    fragment: FinalPageNewbuildFragment,
    callback: (Boolean) -> Unit,
    handler: ImplementationAdapterHandler
): () -> Unit = {
    NotepadApiHelper.checkAdvertInNotepad(
        recommendation.realtyId,
        "realty",
        CheckSecondaryRealtyCallback(fragment, recommendation, callback, handler)
    )
}
