/*
 * Passes a notepad "already saved" answer on to the caller, but only while the fragment is at
 * least STARTED.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class CheckExistsCallback(
    private val fragment: FinalPageNewbuildFragment,
    private val callback: (Boolean) -> Unit
) : NotepadApiHelper.CheckAdvertInNotepadCallback {


    override fun existsInNotepad(exists: Boolean) {
        // An answer that arrives after the fragment has stopped is dropped, and the UI keeps its
        // last state.
        if (fragment.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            callback(exists)
        }
    }
}
