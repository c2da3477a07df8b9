/*
 * Runs once the notepad membership check for a secondary realty advert returns, and flips the
 * advert's membership through NotepadApiHelper. The caller learns the new state, and a failure
 * goes to the fragment's addRemoveNotepadFailure.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import androidx.lifecycle.Lifecycle

import com.renvotix.common.util.NotepadApiHelper

class AddRemoveNotepadRealtyCallback(
    private val realtyId: Int,
    private val fragment: FinalPageSecondaryRealtyFragment,
    private val callback: (isAdd: Boolean) -> Unit
) : NotepadApiHelper.CheckAdvertInNotepadCallback {
    override fun existsInNotepad(exists: Boolean) {
        // If the fragment is below STARTED, the check result is dropped: no request is sent and
        // callback is never invoked.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Toggles the advert: removes it when present, adds it otherwise
        val notepadCallback = object : NotepadApiHelper.AddRemoveNotepadCallback {
            override fun onSuccess() {
                // Reports the new state: when exists is true a removal ran, so false is passed.
                callback.invoke(!exists)
            }

            override fun onFailure() {
                fragment.addRemoveNotepadFailure()
            }
        }
        if (exists)
            NotepadApiHelper.removeFromNotepadSecondaryRealty(realtyId, notepadCallback)
        else
            NotepadApiHelper.addToNotepadSecondaryRealty(realtyId, notepadCallback)
    }
}
