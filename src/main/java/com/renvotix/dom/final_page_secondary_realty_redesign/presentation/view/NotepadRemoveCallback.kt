/*
 * Receives the result of removing the advert from the notepad. Only while the fragment is at least
 * STARTED does success clear the notepad and favourite state, send remove_notepad and pass false
 * to the caller's callback. Failures go to the fragment's shared failure handler.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import androidx.lifecycle.Lifecycle
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper

class NotepadRemoveCallback(
    private val fragment: FinalPageSecondaryRealtyFragment,
    private val callback: (Boolean) -> Unit
) : NotepadApiHelper.AddRemoveNotepadCallback {
    override fun onSuccess() {
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fragment.updateNotepad(false)
            fragment.updateFavouriteButton(false)
            EventSender.sendAnalytic("remove_notepad")
            callback(false)
        }
    }

    /**
     * Forwarded without the lifecycle check that onSuccess applies.
     */
    override fun onFailure() {
        fragment.addRemoveNotepadFailure()
    }
}
