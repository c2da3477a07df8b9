/*
 * Handles a successful removal of a secondary listing from the notepad. It clears the listing from
 * the fragment's secondaryRealtyDao and deletes its offline files keyed by realtyId, then reports
 * it as not saved. Last it sends the shared listing event marked REMOVE and an analytics tag.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.constants.UserAction
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event316
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class RemoveSecondaryFromNotepadCallback(
    private val fragment: FinalPageNewbuildFragment,
    private val recommendation: Recommendations,
    private val callback: (Boolean) -> Unit,
    private val handler: ImplementationAdapterHandler
) : NotepadApiHelper.AddRemoveNotepadCallback {
    /**
     * The application context is captured at construction, so file deletion works even if the
     * fragment detaches before the reply arrives.
     */
    private val appContext = fragment.requireContext().applicationContext

    override fun onSuccess() {
        // Cleanup comes before callback(false), so the caller's reaction sees the listing already
        // deleted locally.
        fragment.secondaryRealtyDao.removeSecondaryRealtyByIdFromDao(recommendation.realtyId)
        DeviceParams.removeOfflineNotepadFiles(appContext, recommendation.realtyId)
        callback(false)
        // Same event and fields as the add path. Only UserAction.REMOVE differs.
        EventSender.send(
            Event316.Builder()
                .setRealtyOperationTypeId(recommendation.advertTypeId)
                .setRealtyCheck(recommendation.inspected)
                .setProposalId(recommendation.realtyId)
                .setOwnerId(recommendation.userId)
                .setNotepadPosition(NotepadPosition.RECOMMENDATION_FINAL_PAGE)
                .setAgencyId(recommendation.agencyId)
                .setUserAction(UserAction.REMOVE)
                .build(),
        )
        EventSender.sendAnalytic("remove_notepad_leleka_newbuild_listing")
    }

    /**
     * On failure the DAO, the offline files and the caller's saved state are left alone, and only
     * the handler reacts.
     */
    override fun onFailure() {
        handler.addRemoveNotepadFailure()
    }
}
