/*
 * Answers a notepad check for a secondary realty listing: when found, the listing is marked
 * inNotepad and posted to the view model's mItemInNotepad, while a negative answer changes
 * nothing.
 */
package com.renvotix.dom.main_page.viewmodel

import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.util.NotepadApiHelper

class NotepadCallbackForSecondaryRealty(
    private val secondaryRealtyModel: SecondaryRealtyModel,
    private val viewModel: MainPageViewModel
) : NotepadApiHelper.CheckAdvertInNotepadCallback {
    override fun existsInNotepad(exists: Boolean) {
        if (exists) {
            secondaryRealtyModel.inNotepad = true
            viewModel.mItemInNotepad.postValue(secondaryRealtyModel)
        }
    }
}
