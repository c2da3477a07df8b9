package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.constants.NotepadPosition

/**
 * Reports a notepad change made with the favourite button of the advert description.
 */
internal class NotepadCallback(
    private val fragment: FinalPageSecondaryRealtyFragment
) : (Boolean) -> Unit {
    override fun invoke(isAdded: Boolean) {
        fragment.secondaryRealty?.let {
            if (isAdded) {
                fragment.sendEventAddedToNotepadSlonik(it, NotepadPosition.FINAL_PAGE_BUTTON)
            } else {
                fragment.sendEventRemovedFromNotepadSlonik(it, NotepadPosition.FINAL_PAGE_BUTTON)
            }
        }
    }
}
