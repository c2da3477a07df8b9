/*
 * Handles a successful removal of a newbuild plan from the notepad. It deletes the plan from the
 * fragment's DAO and deletes its offline files, tells the caller the plan is no longer saved, then
 * sends a tracking event and an analytics tag. On failure it only calls the shared handler.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event937
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class RemoveNewbuildPlanCallback(
    private val fragment: FinalPageNewbuildFragment,
    private val recommendation: Recommendations,
    private val callback: (Boolean) -> Unit,
    private val handler: ImplementationAdapterHandler
) : NotepadApiHelper.AddRemoveNotepadCallback {
    /**
     * The application context is taken while the fragment is attached. This lets onSuccess delete
     * files even if the fragment has detached before the reply arrives.
     */
    private val appContext = fragment.requireContext().applicationContext

    override fun onSuccess() {
        // Local cleanup runs before callback(false). Whatever the caller does next already finds
        // the plan gone from the DAO and from disk.
        fragment.newbuildPlanDao.removeNewbuildPlanByIdFromDao(recommendation.planId)
        DeviceParams.removeOfflineNotepadFiles(appContext, recommendation.planId)
        callback(false)
        // The price is parsed the same way as in AddNewbuildPlanCallback, so "980 000" becomes
        // 980000.
        EventSender.send(
            Event937.Builder()
                .setNewbuildId(recommendation.newbuildId)
                .setPlanId(recommendation.planId)
                .setPrice(recommendation.prices?.priceUah?.replace(" ", "").toIntOrDefault())
                .setNotepadPosition(NotepadPosition.RECOMMENDATION_FINAL_PAGE)
                .build(),
        )
        //Analytic
        EventSender.sendAnalytic("remove_notepad_leleka_newbuild_listing")
    }

    /**
     * On failure the DAO, the offline files and the caller's state are left as they were.
     */
    override fun onFailure() {
        handler.addRemoveNotepadFailure()
    }
}
