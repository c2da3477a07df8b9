package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.util.NotepadApiHelper

// Removes the advert from the notepad if it is already there, otherwise adds it
class NotepadExistenceCheckCallback(
    private val realtyId: Int,
    private val fragment: FinalPageSecondaryRealtyFragment,
    private val callback: (Boolean) -> Unit
) : NotepadApiHelper.CheckAdvertInNotepadCallback {
    /**
     * The callback gets false after a removal and true after an add, and only when that request
     * succeeds.
     */
    override fun existsInNotepad(exists: Boolean) {
        if (exists) {
            NotepadApiHelper.removeFromNotepadSecondaryRealty(realtyId, NotepadRemoveCallback(fragment, callback))
        } else {
            NotepadApiHelper.addToNotepadSecondaryRealty(realtyId, NotepadAddCallback(fragment, callback))
        }
    }
}
