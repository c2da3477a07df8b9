/*
 * Receives the result of adding the advert to the notepad. On success it marks the advert as saved
 * in the notepad state and the favourite button. It then lets the authorization popup logic decide
 * whether to appear, sends add_notepad and passes true to the caller's callback. Failures go to
 * the fragment's shared failure handler.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import androidx.lifecycle.Lifecycle
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.AuthorizationPopupCreator
import com.renvotix.common.util.NotepadApiHelper

class NotepadAddCallback(
    private val fragment: FinalPageSecondaryRealtyFragment,
    private val callback: (Boolean) -> Unit
) : NotepadApiHelper.AddRemoveNotepadCallback {
    override fun onSuccess() {
        // If the fragment is below STARTED, the whole success result is dropped, and the caller's
        // callback is not invoked either.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fragment.updateNotepad(true)
            fragment.updateFavouriteButton(true)
            AuthorizationPopupCreator.decideToShowAuthorizationPopup(fragment.requireContext(), fragment.defaultSharedPref)
            EventSender.sendAnalytic("add_notepad")
            callback(true)
        }
    }

    /**
     * Unlike onSuccess, failure is forwarded without a lifecycle check.
     */
    override fun onFailure() {
        fragment.addRemoveNotepadFailure()
    }
}
