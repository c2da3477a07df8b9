/*
 * Handles the membership result for a new-build plan: it removes the plan when present and adds it
 * otherwise, keyed by planId and sectionId. Both paths wrap the caller's callback, so a
 * refresh-notepad broadcast follows the callback after a success.
 */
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
        // Below STARTED the result is dropped and no request is made.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // The broadcast goes through fragment.context, which is null if the fragment has
            // detached by the time the request finishes; then only the callback runs.
            val refreshCallback: (Boolean) -> Unit = { isAdd ->
                callback(isAdd)
                fragment.context?.sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"))
            }
            if (exists)
                NotepadApiHelper.removeFromNotepadNewbuildPlan(recommendation.planId,
                    recommendation.sectionId,
                    NewbuildPlanRemoveNotepadCallback(fragment, recommendation, refreshCallback)
                )
            else
                NotepadApiHelper.addToNotepadNewbuildPlan(recommendation.planId,
                    recommendation.sectionId,
                    NewbuildPlanAddNotepadCallback(refreshCallback, recommendation, fragment)
                )
        }
    }
}
