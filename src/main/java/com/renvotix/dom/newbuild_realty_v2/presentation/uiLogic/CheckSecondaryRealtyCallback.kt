/*
 * Second step of the secondary listing toggle. If realtyId is already saved, it removes it;
 * otherwise it adds it. The caller's callback goes to the result handler unchanged.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class CheckSecondaryRealtyCallback(
    private val fragment: FinalPageNewbuildFragment,
    private val recommendation: Recommendations,
    private val callback: (Boolean) -> Unit,
    private val handler: ImplementationAdapterHandler
) : NotepadApiHelper.CheckAdvertInNotepadCallback {
    override fun existsInNotepad(exists: Boolean) {
        if (fragment.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            if (exists) {
                NotepadApiHelper.removeFromNotepadSecondaryRealty(
                    recommendation.realtyId,
                    RemoveSecondaryFromNotepadCallback(fragment, recommendation, callback, handler)
                )
            } else {
                NotepadApiHelper.addToNotepadSecondaryRealty(
                    recommendation.realtyId,
                    AddSecondaryToNotepadCallback(callback, recommendation, handler)
                )
            }
            // Unlike the newbuild path, this broadcast goes out as soon as the request is started.
            // It is sent before the result is known, and also when the request later fails.
            val intent = android.content.Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD")
            // The STARTED check above means the fragment is attached at this point, so
            // requireContext has a context to return.
            fragment.requireContext().sendBroadcast(intent)
        }
    }
}
