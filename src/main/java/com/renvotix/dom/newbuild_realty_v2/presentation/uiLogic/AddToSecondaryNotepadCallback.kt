/*
 * Handles the reply to a request that adds a secondary listing to the notepad. On success it marks
 * the listing saved for the caller, then sends a tracking event tagged ADD from the recommendation
 * final page, and an analytics tag. On failure it hands off to the shared handler.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.constants.UserAction
import com.renvotix.common.events.Event316
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core_api.dto.Recommendations

class AddSecondaryToNotepadCallback(
    private val callback: (Boolean) -> Unit,
    private val recommendation: Recommendations,
    private val handler: ImplementationAdapterHandler
) : NotepadApiHelper.AddRemoveNotepadCallback {
    override fun onSuccess() {
        callback(true)
        // This event carries the same fields as the one RemoveSecondaryFromNotepadCallback sends,
        // and differs only in UserAction. Keep the two in step when either changes.
        EventSender.send(
            Event316.Builder()
                .setRealtyOperationTypeId(recommendation.advertTypeId)
                .setRealtyCheck(recommendation.inspected)
                .setProposalId(recommendation.realtyId)
                .setOwnerId(recommendation.userId)
                .setNotepadPosition(NotepadPosition.RECOMMENDATION_FINAL_PAGE)
                .setAgencyId(recommendation.agencyId)
                .setUserAction(UserAction.ADD)
                .build(),
        )
        //Analytic
        EventSender.sendAnalytic("add_notepad_leleka_newbuild_listing")
    }

    /**
     * On failure callback is not called, so the caller's saved state stays as it was.
     */
    override fun onFailure() {
        handler.addRemoveNotepadFailure()
    }
}
