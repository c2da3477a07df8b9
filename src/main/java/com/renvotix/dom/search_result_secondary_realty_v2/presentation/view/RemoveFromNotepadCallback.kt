/*
 * Receives the outcome of removing an advert from the notepad: success reports false to the caller
 * and logs analytics, and failure goes to the fragment's shared failure handler.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import androidx.lifecycle.Lifecycle

import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper

class RemoveFromNotepadCallback(private val fragment: SearchResultSecondaryRealtyBottomSheetFragment,
                                private val callback: (inNotepad: Boolean) -> Unit) : NotepadApiHelper.AddRemoveNotepadCallback {
    override fun onSuccess() {
        // This is skipped below STARTED, so a stopped screen gets no callback.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            callback.invoke(false)
            EventSender.sendAnalytic("remove_notepad_search")
        }
    }
    override fun onFailure() {
        fragment.addRemoveNotepadFailure()
    }
}
