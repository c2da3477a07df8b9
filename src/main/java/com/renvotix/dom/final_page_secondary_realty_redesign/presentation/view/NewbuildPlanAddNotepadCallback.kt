/*
 * Completion handler for adding a recommended new-build plan to the notepad. On success it reports
 * true to the caller, then sends Event597 built from the recommendation's fields and a named
 * analytic. On failure it defers to the fragment's addRemoveNotepadFailure.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.events.Event597
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.core_api.dto.Recommendations

class NewbuildPlanAddNotepadCallback(
    private val callback: (isAdd: Boolean) -> Unit,
    private val recommendation: Recommendations,
    private val fragment: FinalPageSecondaryRealtyFragment
) : NotepadApiHelper.AddRemoveNotepadCallback {
    override fun onSuccess() {
        callback.invoke(true)
        EventSender.send(
            Event597.Builder()
                .setNewbuildId(recommendation.newbuildId)
                .setPlanId(recommendation.planId)
                .setPrice(recommendation.prices?.priceUah?.replace(" ", "").toIntOrDefault())
                .setNotepadPosition(NotepadPosition.RECOMMENDATION_FINAL_PAGE)
                .setCityId(recommendation.cityId)
                .setStateId(recommendation.stateId)
                .setDeveloperId(recommendation.developerId)
                .setRealtyTypeId(recommendation.realtyTypeId)
                .setCommercial(recommendation.commercial)
                .setRoomCount(recommendation.roomCount)
                .setBuildReady(recommendation.buildReady)
                .build()
        )
        // Same analytic name as the secondary realty add path in RecommendationAddNotepadCallback.
        EventSender.sendAnalytic("add_notepad_leleka_secondary_listing")
    }

    override fun onFailure() {
        fragment.addRemoveNotepadFailure()
    }
}
