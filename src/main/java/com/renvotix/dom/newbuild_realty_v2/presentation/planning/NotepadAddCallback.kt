/*
 * Reacts to the result of adding a plan to the notepad. On success it marks the plan as saved in
 * the view model and sends an Event597 built from the plan's own fields plus the newbuild
 * currently held in newbuildRealty. On failure it defers to the view model's shared failure
 * handler.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import android.content.Context

import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.events.Event597
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.extension.isNewbuildingReleased
import com.renvotix.common.util.extension.toIntOrDefault

/**
 * Callback for adding an item to the notepad.
 */
class NotepadAddCallback(
    private val viewModel: GeneralPlanningNewbuildViewModel,
    private val context: Context,
    private val planId: Int,
    private val roomCount: Int,
    private val fullAreaPrice: Int
): NotepadApiHelper.AddRemoveNotepadCallback {

    override fun onSuccess() {
        // The true flag records the plan as added, and the plan id is passed as a string.
        viewModel.updateNotepad(context, planId.toString(), true)
        // Newbuild fields are read from newbuildRealty at the moment of success, and missing ones
        // fall back to 0. Build readiness is coded 1 when isNewbuildingReleased holds for
        // constructionEnd, otherwise 2.
        val event = Event597.Builder()
            .setPlanId(planId)
            .setRoomCount(roomCount)
            .setPrice(fullAreaPrice)
            .setNotepadPosition(NotepadPosition.GENERAL_PLANNING)
            .setNewbuildId(viewModel.newbuildRealty.value?.newbuildId.toIntOrDefault())
            .setDeveloperId(viewModel.newbuildRealty.value?.developer?.developerId ?: 0)
            .setCityId(viewModel.newbuildRealty.value?.cityId  ?: 0)
            .setStateId(viewModel.newbuildRealty.value?.stateId  ?: 0)
            .setCommercial(viewModel.newbuildRealty.value?.commercial  ?: 0)
            .setRealtyTypeId(viewModel.newbuildRealty.value?.estateType.toIntOrDefault())
            .setBuildReady(if (isNewbuildingReleased(viewModel.newbuildRealty.value?.constructionEnd)) 1 else 2)
            .build()
        EventSender.send(event)
    }

    override fun onFailure() {
        viewModel.addRemoveNotepadFailure(context)
    }
}
