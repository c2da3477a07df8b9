/*
 * Reacts to the result of removing a plan from the notepad. On success it marks the plan as no
 * longer saved in the view model and sends an Event937 built from the plan's fields plus the
 * newbuild currently held in newbuildRealty. On failure it calls the same view model handler as
 * the add callback.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import android.content.Context

import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.events.Event937
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.extension.isNewbuildingReleased
import com.renvotix.common.util.extension.toIntOrDefault

/**
 * Callback for removing an item from the notepad.
 */
class NotepadRemoveCallback(
    private val viewModel: GeneralPlanningNewbuildViewModel,
    private val context: Context,
    private val planId: Int,
    private val roomCount: Int,
    private val fullAreaPrice: Int
) : NotepadApiHelper.AddRemoveNotepadCallback {

    override fun onSuccess() {
        // The false flag records the plan as removed, and the plan id is passed as a string.
        viewModel.updateNotepad(context, planId.toString(), false)
        // Unlike the add event, the developer id comes from developerFinal, and every nullable
        // newbuild field goes through toIntOrDefault. Build readiness is 1 for a released building
        // and 2 otherwise.
        val event = Event937.Builder()
            .setPlanId(planId)
            .setRoomCount(roomCount)
            .setPrice(fullAreaPrice)
            .setNewbuildId(viewModel.newbuildRealty.value?.newbuildId.toIntOrDefault())
            .setDeveloperId(viewModel.newbuildRealty.value?.developerFinal?.developerId.toIntOrDefault())
            .setCityId(viewModel.newbuildRealty.value?.cityId.toIntOrDefault())
            .setStateId(viewModel.newbuildRealty.value?.stateId.toIntOrDefault())
            .setCommercial(viewModel.newbuildRealty.value?.commercial.toIntOrDefault())
            .setRealtyTypeId(viewModel.newbuildRealty.value?.estateType.toIntOrDefault())
            .setNotepadPosition(NotepadPosition.GENERAL_PLANNING)
            .setBuildReady(if (isNewbuildingReleased(viewModel.newbuildRealty.value?.constructionEnd)) 1 else 2)
            .build()
        EventSender.send(event)
    }

    override fun onFailure() {
        // Add and remove share this failure handler, so the view model is not told which action
        // failed.
        viewModel.addRemoveNotepadFailure(context)
    }
}
