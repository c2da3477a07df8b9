/*
 * Builds a click handler for one plan that logs an add or remove event based on the plan's current
 * inNotepad flag, then hands the toggle to the fragment's view model.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.renvotix.common.events.EventSender
import com.renvotix.dom.newbuild_realty_v2.model.planning.Plan

class PlanNotepadToggleClick(
    plan: Plan,
    fragment: GeneralPlanningNewbuildFragment
) {
    val plan = plan
    val fragment = fragment

    val onClickAction: () -> Unit = onClickAction@{
        // The event reflects the state before the toggle, so a plan already in the notepad logs a
        // removal.
        if (plan.inNotepad) {
            EventSender.sendAnalytic("remove_layout_notepad")
        } else {
            EventSender.sendAnalytic("add_layout_notepad")
        }
        fragment.viewModel.addRemoveNotepad(
            fragment.requireContext(),
            plan.planId.toIntOrNull() ?: 0,
            plan.sectionId,
            plan.roomCount,
            plan.fullAreaPrice
        )
    }
}
