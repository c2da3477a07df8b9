/*
 * Calls addRemoveNotepad on the activity mediator with the argument 2. With no mediator, the click
 * does nothing.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class ToolbarNotepadAction(
    private val fragment: FinalPageNewbuildFragment
) : () -> Unit {

    override fun invoke() {
        fragment.activityMediator?.addRemoveNotepad(2)
    }
}
