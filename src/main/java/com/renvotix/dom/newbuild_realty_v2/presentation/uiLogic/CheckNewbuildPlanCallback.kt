/*
 * Second step of the newbuild plan toggle. If the plan is already saved, it removes it; if not, it
 * adds it, keyed by planId and sectionId. Both paths get a wrapped callback that passes on the new
 * saved state and then broadcasts ACTION_REFRESH_NOTEPAD.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class CheckNewbuildPlanCallback(
    private val fragment: FinalPageNewbuildFragment,
    private val recommendation: Recommendations,
    private val callback: (Boolean) -> Unit,
    private val handler: ImplementationAdapterHandler
) : NotepadApiHelper.CheckAdvertInNotepadCallback {
    override fun existsInNotepad(exists: Boolean) {
        // If the fragment is below STARTED, the answer is ignored and no add or remove is
        // requested.
        if (fragment.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            // The add and remove callbacks call this only on success, so a failed request sends no
            // refresh. The safe call on fragment.context skips the broadcast if the fragment has
            // been detached by then.
            val refreshCallback: (Boolean) -> Unit = { result ->
                callback(result)
                val intent = android.content.Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD")
                fragment.context?.sendBroadcast(intent)
            }
            // When exists is true the plan is removed and false is reported. When it is false the
            // plan is added and true is reported.
            if (exists) {
                NotepadApiHelper.removeFromNotepadNewbuildPlan(
                    recommendation.planId,
                    recommendation.sectionId,
                    RemoveNewbuildPlanCallback(fragment, recommendation, refreshCallback, handler)
                )
            } else {
                NotepadApiHelper.addToNotepadNewbuildPlan(
                    recommendation.planId,
                    recommendation.sectionId,
                    AddNewbuildPlanCallback(refreshCallback, recommendation, handler)
                )
            }
        }
    }
}
