/*
 * Runs when filter results are confirmed: it sends an analytics event and an Event948 with the
 * newbuild's ids, reloads plans using the current filter params, then closes the screen with a
 * back press.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.renvotix.common.events.Event948
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.extension.toIntOrDefault

class ApplyPlanFiltersAction(private val fragment: PlanningFilterFragment) : () -> Unit {

    override fun invoke() {
        val newbuild = fragment.generalPlanningViewModel.newbuildRealty.value
        EventSender.sendAnalytic("filters_layouts_results_clicked")
        // If the newbuild or any of its ids is null, toIntOrDefault supplies its default value.
        EventSender.send(Event948.Builder()
            .setNewbuildId(newbuild?.newbuildId.toIntOrDefault())
            .setStateId(newbuild?.stateId.toIntOrDefault())
            .setCityId(newbuild?.cityId.toIntOrDefault())
            .build())
        fragment.shouldRestoreState = false
        fragment.generalPlanningViewModel.getPlans(fragment.newbuildId, fragment.viewModel.getPlanFilterParams())
        fragment.activity?.onBackPressed()
    }
}
