/*
 * Toggles an advert's notepad membership: once the check reports whether the advert is saved, it
 * removes it if present or adds it if absent, passing the fragment and callback along.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import com.renvotix.common.util.NotepadApiHelper

class NotepadCheckCallback(
    private val realtyId: Int,
    private val fragment: SearchResultSecondaryRealtyBottomSheetFragment,
    private val callback: (inNotepad: Boolean) -> Unit) : NotepadApiHelper.CheckAdvertInNotepadCallback {
    override fun existsInNotepad(exists: Boolean) {
        if (exists) {
            NotepadApiHelper.removeFromNotepadSecondaryRealty(realtyId, RemoveFromNotepadCallback(fragment, callback))
        } else {
            NotepadApiHelper.addToNotepadSecondaryRealty(realtyId, AddToNotepadCallback(fragment, callback))
        }
    }
}
