/*
 * Click action for a recommended secondary realty advert. It checks notepad membership by realtyId
 * under the "realty" type, and RecommendationNotepadExistsCallback then adds or removes the
 * advert.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core_api.dto.Recommendations

class RecommendationAddRemoveNotepadAction(
    private val recommendation: Recommendations,
    private val fragment: FinalPageSecondaryRealtyFragment,
    private val callback: (isAdd: Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        NotepadApiHelper.checkAdvertInNotepad(
            recommendation.realtyId,
            "realty",
            RecommendationNotepadExistsCallback(fragment, recommendation, callback)
        )
    }
}
