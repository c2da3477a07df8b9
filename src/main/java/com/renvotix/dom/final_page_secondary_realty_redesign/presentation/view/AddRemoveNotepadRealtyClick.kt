/*
 * Click handler that flags the click on the fragment, then asks NotepadApiHelper whether the
 * advert is in the notepad; AddRemoveNotepadRealtyCallback does the toggle.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.util.NotepadApiHelper

class AddRemoveNotepadRealtyClick(
    private val fragment: FinalPageSecondaryRealtyFragment,
    private val realtyId: Int,
    private val callback: (isAdd: Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Set before the asynchronous check starts; nothing here resets it.
        fragment.addRemoveNotepadClick = true
        NotepadApiHelper.checkAdvertInNotepad(
            realtyId,
            "realty",
            AddRemoveNotepadRealtyCallback(realtyId, fragment, callback)
        )
    }
}
