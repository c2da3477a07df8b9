/*
 * Forwards the membership check result unchanged, so here the callback's argument means the advert
 * is in the notepad. No lifecycle check is made.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.util.NotepadApiHelper

class RecommendationExistsCheckCallback(
    private val callback: (isAdd: Boolean) -> Unit
) : NotepadApiHelper.CheckAdvertInNotepadCallback {
    override fun existsInNotepad(exists: Boolean) {
        callback.invoke(exists)
    }
}
