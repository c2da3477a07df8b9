/*
 * Completion handler for adding a recommended secondary realty advert to the notepad. On success
 * it reports true, then sends Event316 marked UserAction.ADD with the recommendation's ids,
 * followed by a named analytic. On failure it defers to the fragment's addRemoveNotepadFailure.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.constants.UserAction
import com.renvotix.common.events.Event316
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core_api.dto.Recommendations

class RecommendationAddNotepadCallback(
    private val callback: (isAdd: Boolean) -> Unit,
    private val recommendation: Recommendations,
    private val fragment: FinalPageSecondaryRealtyFragment
) : NotepadApiHelper.AddRemoveNotepadCallback {
    override fun onSuccess() {
        callback.invoke(true)
        // Event316 is shared with RecommendationRemoveNotepadCallback; only setUserAction tells an
        // add from a removal.
        EventSender.send(
            Event316.Builder()
                .setRealtyOperationTypeId(recommendation.advertTypeId)
                .setRealtyCheck(recommendation.inspected)
                .setProposalId(recommendation.realtyId)
                .setOwnerId(recommendation.userId)
                .setNotepadPosition(NotepadPosition.RECOMMENDATION_FINAL_PAGE)
                .setAgencyId(recommendation.agencyId)
                .setUserAction(UserAction.ADD)
                .build()
        )

        EventSender.sendAnalytic("add_notepad_leleka_secondary_listing")
    }

    override fun onFailure() {
        fragment.addRemoveNotepadFailure()
    }
}
