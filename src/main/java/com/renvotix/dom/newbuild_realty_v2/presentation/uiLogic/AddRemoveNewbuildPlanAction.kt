/*
 * Builds the click action that toggles a newbuild plan in the notepad. Each time it runs, it
 * checks whether planId is saved under the "newbuildPlan" type.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

/**
 * Calling this function does no work. The returned lambda runs the check each time it is invoked.
 */
internal fun AddRemoveNewbuildPlanAction(
    recommendation: Recommendations,
    fragment: FinalPageNewbuildFragment,
    callback: (Boolean) -> Unit,
    handler: ImplementationAdapterHandler
): () -> Unit = {
    NotepadApiHelper.checkAdvertInNotepad(
        recommendation.planId,
        "newbuildPlan",
        CheckNewbuildPlanCallback(fragment, recommendation, callback, handler)
    )
}
