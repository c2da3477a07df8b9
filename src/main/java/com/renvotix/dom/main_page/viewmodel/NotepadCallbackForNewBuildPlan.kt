/*
 * Answers a notepad check for a new-build plan: when the plan is found, it is marked inNotepad and
 * posted to the view model's mItemInNotepad, while a negative answer changes nothing.
 */
package com.renvotix.dom.main_page.viewmodel

import com.renvotix.common.dto.NewBuildPlanModel
import com.renvotix.common.util.NotepadApiHelper

class NotepadCallbackForNewBuildPlan(
    private val newBuildPlanModel: NewBuildPlanModel,
    private val viewModel: MainPageViewModel
) : NotepadApiHelper.CheckAdvertInNotepadCallback {
    override fun existsInNotepad(exists: Boolean) {
        if (exists) {
            newBuildPlanModel.inNotepad = true
            viewModel.mItemInNotepad.postValue(newBuildPlanModel)
        }
    }
}
