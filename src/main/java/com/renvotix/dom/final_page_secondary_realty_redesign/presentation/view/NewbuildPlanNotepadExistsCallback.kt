package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.content.Intent

import androidx.lifecycle.Lifecycle

import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core_api.dto.Recommendations

class NewbuildPlanNotepadExistsCallback(
    private val fragment: FinalPageSecondaryRealtyFragment,
    private val recommendation: Recommendations,
    private val callback: (isAdd: Boolean) -> Unit
) : NotepadApiHelper.CheckAdvertInNotepadCallback {
    override fun existsInNotepad(exists: Boolean) {
        // Replies after the fragment falls below STARTED are dropped, including the refresh
        // broadcast.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (exists)
                // Plans need sectionId as well as planId for both add and remove.
                NotepadApiHelper.removeFromNotepadNewbuildPlan(recommendation.planId,
                    recommendation.sectionId,
                    NewbuildPlanRemoveNotepadCallback(fragment, recommendation, callback)
                )
            else
                NotepadApiHelper.addToNotepadNewbuildPlan(recommendation.planId,
                    recommendation.sectionId,
                    NewbuildPlanAddNotepadCallback(callback, recommendation, fragment)
                )
            // Sent as soon as the request is issued, without waiting for its result.
            fragment.requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"))
        }
    }
}
