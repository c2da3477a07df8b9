/*
 * Toggles whether an advert is saved in the notepad. NotepadApiHelper reports if realtyId is
 * already there, existsInNotepad removes or adds it, and on success the caller's callback gets the
 * new saved state. Failures are passed to the fragment's addRemoveNotepadFailure.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import androidx.lifecycle.Lifecycle
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper

internal class CheckAdvertInNotepadCallback(
    private val realtyId: Int,
    private val fragment: SearchResultSecondaryRealtyV2Fragment,
    private val callback: (Boolean) -> Unit
) : NotepadApiHelper.CheckAdvertInNotepadCallback {
    /**
     * A saved advert is removed and an unsaved one added, so true here ends in callback(false) and
     * false ends in callback(true).
     */
    override fun existsInNotepad(exists: Boolean) {
        if (exists) {
            removeFromNotepad(realtyId)
        } else {
            addToNotepad(realtyId)
        }
    }

    private fun addToNotepad(id: Int) {
        NotepadApiHelper.addToNotepadSecondaryRealty(id, object : NotepadApiHelper.AddRemoveNotepadCallback {
            override fun onSuccess() {
                // The callback and analytics event run only while the fragment is at least
                // STARTED, so a success arriving later is dropped. Failures are reported whatever
                // the state.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    callback.invoke(true)
                    EventSender.sendAnalytic("add_notepad_search")
                }
            }

            override fun onFailure() {
                fragment.addRemoveNotepadFailure()
            }
        })
    }

    private fun removeFromNotepad(id: Int) {
        NotepadApiHelper.removeFromNotepadSecondaryRealty(id, object : NotepadApiHelper.AddRemoveNotepadCallback {
            override fun onSuccess() {
                // Same lifecycle check as addToNotepad; false tells the caller the advert is no
                // longer saved.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    callback.invoke(false)
                    EventSender.sendAnalytic("remove_notepad_search")
                }
            }

            override fun onFailure() {
                fragment.addRemoveNotepadFailure()
            }
        })
    }
}
