/*
 * Builds the action that adds a recommended item to the notepad through NotepadApiHelper, passing
 * the fragment's addNotepadCallback for the result.
 */
package com.renvotix.dom.notepad_v2.presentation.view

import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core.domApi.queries.GetRealtyRecommendationsQuery

fun interface RecommendationAddAction : Function0<Unit> {
    override operator fun invoke()
}

internal fun RecommendationAddAction(
    recommendation: GetRealtyRecommendationsQuery.Item,
    fragment: NotepadFragment
): RecommendationAddAction =
    RecommendationAddAction {
        // A realty id takes precedence. Otherwise a plan id is used with its section id, and a
        // missing section becomes 0. With neither id, the action does nothing.
        if (recommendation.realty_id() != null) {
            NotepadApiHelper.addToNotepadSecondaryRealty(
                recommendation.realty_id()!!,
                fragment.notepadUIHelper.addNotepadCallback
            )
        } else if (recommendation.planId() != null) {
            with(recommendation) {
                NotepadApiHelper.addToNotepadNewbuildPlan(
                    planId()!!,
                    (sectionId() ?: 0).toInt(),
                    fragment.notepadUIHelper.addNotepadCallback
                )
            }
        }
    }
