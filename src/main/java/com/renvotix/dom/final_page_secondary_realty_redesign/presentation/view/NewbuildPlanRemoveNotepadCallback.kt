/*
 * Completion handler for removing a recommended new-build plan from the notepad. On success it
 * clears the plan from the fragment's newbuildPlanDao and the offline notepad files, then reports
 * false to the caller. After that it sends Event937 and a removal analytic. On failure it defers
 * to addRemoveNotepadFailure.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event937
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.core_api.dto.Recommendations

class NewbuildPlanRemoveNotepadCallback(
    private val fragment: FinalPageSecondaryRealtyFragment,
    private val recommendation: Recommendations,
    private val callback: (isAdd: Boolean) -> Unit
) : NotepadApiHelper.AddRemoveNotepadCallback {
    /**
     * requireContext runs at construction, which happens inside NewbuildPlanNotepadExistsCallback
     * after its STARTED check; the application context is kept for the later file deletion.
     */
    private val appContext = fragment.requireContext().applicationContext

    override fun onSuccess() {
        // Local cleanup comes before the callback, so the refresh broadcast added by
        // NewbuildPlanNotepadExistsCallback is sent after the stored copy and files are gone.
        fragment.newbuildPlanDao.removeNewbuildPlanByIdFromDao(recommendation.planId)
        DeviceParams.removeOfflineNotepadFiles(appContext, recommendation.planId)
        callback.invoke(false)
        EventSender.send(
            Event937.Builder()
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
        EventSender.sendAnalytic("remove_notepad_leleka_secondary_listing")
    }

    override fun onFailure() {
        fragment.addRemoveNotepadFailure()
    }
}
