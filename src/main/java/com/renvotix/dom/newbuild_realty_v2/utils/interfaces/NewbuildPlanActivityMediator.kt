/*
 * Lets plan fragments reach the host activity's toolbar, advert sharing and notepad add or remove
 * actions.
 */
package com.renvotix.dom.newbuild_realty_v2.utils.interfaces

import com.renvotix.common.interfaces.ToolbarHandler

interface NewbuildPlanActivityMediator : ToolbarHandler {

    fun getToolbarMediator(): ToolbarMediator

    fun shareNewbuildPlanAdvert()

    fun addRemoveNotepad(invokePoint: Int)
}
