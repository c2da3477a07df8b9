/*
 * Handles the membership result for a recommended secondary realty advert: it removes the advert
 * when present and adds it otherwise. The caller's callback goes to the matching completion
 * handler.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.content.Intent

import androidx.lifecycle.Lifecycle

import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core_api.dto.Recommendations

class RecommendationNotepadExistsCallback(
    private val fragment: FinalPageSecondaryRealtyFragment,
    private val recommendation: Recommendations,
    private val callback: (isAdd: Boolean) -> Unit
) : NotepadApiHelper.CheckAdvertInNotepadCallback {
    override fun existsInNotepad(exists: Boolean) {
        // Below STARTED nothing happens: no request and no broadcast.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (exists)
                NotepadApiHelper.removeFromNotepadSecondaryRealty(recommendation.realtyId,
                    RecommendationRemoveNotepadCallback(fragment, recommendation, callback)
                )
            else
                NotepadApiHelper.addToNotepadSecondaryRealty(recommendation.realtyId,
                    RecommendationAddNotepadCallback(callback, recommendation, fragment)
                )
            // Sent right after the request is issued, in both branches, without waiting for its
            // result.
            fragment.requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"))
        }
    }
}
