/*
 * Declares the activity-side actions a final page can request on top of ToolbarHandler: notepad
 * toggling, root padding refresh, sharing and toolbar access.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.interfaces

import com.renvotix.common.interfaces.ToolbarHandler
import com.renvotix.common.interfaces.ToolbarMediator

interface FinalPageNewbuildActivityMediator: ToolbarHandler {

    fun addRemoveNotepad(invokePoint: Int)

    fun invalidateRootPaddings()

    fun shareNewbuildAdvert()

    fun getToolbarMediator(): ToolbarMediator
}
