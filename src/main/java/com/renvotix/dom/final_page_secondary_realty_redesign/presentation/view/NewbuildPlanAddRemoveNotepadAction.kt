/*
 * Click action for a recommended new-build plan. It checks notepad membership by planId under the
 * "newbuildPlan" type, and NewbuildPlanNotepadExistsCallback then adds or removes the plan.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core_api.dto.Recommendations

class NewbuildPlanAddRemoveNotepadAction(
    private val recommendation: Recommendations,
    private val fragment: FinalPageSecondaryRealtyFragment,
    private val callback: (isAdd: Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        NotepadApiHelper.checkAdvertInNotepad(
            recommendation.planId,
            "newbuildPlan",
            NewbuildPlanNotepadExistsCallback(fragment, recommendation, callback)
        )
    }
}
