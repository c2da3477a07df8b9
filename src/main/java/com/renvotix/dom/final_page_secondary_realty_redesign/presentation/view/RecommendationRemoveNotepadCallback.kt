/*
 * Completion handler for removing a recommended secondary realty advert from the notepad. On
 * success it deletes the advert from the fragment's secondaryRealtyDao and its offline notepad
 * files, then reports false to the caller. After that it sends Event316 with UserAction.REMOVE and
 * a removal analytic. On failure it defers to addRemoveNotepadFailure.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.constants.UserAction
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event316
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core_api.dto.Recommendations

class RecommendationRemoveNotepadCallback(
    private val fragment: FinalPageSecondaryRealtyFragment,
    private val recommendation: Recommendations,
    private val callback: (isAdd: Boolean) -> Unit
) : NotepadApiHelper.AddRemoveNotepadCallback {
    /**
     * Resolved at construction, inside RecommendationNotepadExistsCallback after its STARTED
     * check; requireContext throws if the fragment is detached at that moment.
     */
    private val appContext = fragment.requireContext().applicationContext

    override fun onSuccess() {
        // Local cleanup runs before the caller is told false.
        fragment.secondaryRealtyDao.removeSecondaryRealtyByIdFromDao(recommendation.realtyId)
        DeviceParams.removeOfflineNotepadFiles(appContext, recommendation.realtyId)
        callback.invoke(false)
        EventSender.send(
            Event316.Builder()
                .setRealtyOperationTypeId(recommendation.advertTypeId)
                .setRealtyCheck(recommendation.inspected)
                .setProposalId(recommendation.realtyId)
                .setOwnerId(recommendation.userId)
                .setNotepadPosition(NotepadPosition.RECOMMENDATION_FINAL_PAGE)
                .setAgencyId(recommendation.agencyId)
                .setUserAction(UserAction.REMOVE)
                .build()
        )
        EventSender.sendAnalytic("remove_notepad_leleka_secondary_listing")
    }

    override fun onFailure() {
        fragment.addRemoveNotepadFailure()
    }
}
