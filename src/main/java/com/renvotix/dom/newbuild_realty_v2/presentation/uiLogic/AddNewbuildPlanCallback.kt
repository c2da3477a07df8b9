/*
 * Handles the reply to a request that adds a newbuild plan to the notepad. On success it tells the
 * caller the plan is now saved, then sends a tracking event and an analytics tag. On failure it
 * passes control to the shared handler and does nothing else.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.events.Event597
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.core_api.dto.Recommendations

class AddNewbuildPlanCallback(
    private val callback: (Boolean) -> Unit,
    private val recommendation: Recommendations,
    private val handler: ImplementationAdapterHandler
) : NotepadApiHelper.AddRemoveNotepadCallback {
    /**
     * callback(true) runs before any event is sent, so the caller's saved state changes even if
     * the event sending fails.
     */
    override fun onSuccess() {
        callback(true)
        // Spaces are removed from priceUah before it is turned into a number, so "1 250 000"
        // becomes 1250000. A null prices or priceUah gets toIntOrDefault's default.
        EventSender.send(
            Event597.Builder()
                .setNewbuildId(recommendation.newbuildId)
                .setPlanId(recommendation.planId)
                .setPrice(recommendation.prices?.priceUah?.replace(" ", "").toIntOrDefault())
                .setNotepadPosition(NotepadPosition.RECOMMENDATION_FINAL_PAGE)
                .build(),
        )
        //Analytic
        EventSender.sendAnalytic("add_notepad_leleka_newbuild_listing")
    }

    override fun onFailure() {
        handler.addRemoveNotepadFailure()
    }
}
