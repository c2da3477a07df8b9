/*
 * A no-argument callback that logs an analytics event, then has the fragment's view model open the
 * newbuild activity for the fragment's newbuildId.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.renvotix.common.events.EventSender

class OpenNewbuildViewClick(private val fragment: GeneralPlanningNewbuildFragment) : Function0<Unit> {
    override fun invoke() {
        EventSender.sendAnalytic("general_layout_newbuild_view_clicked")
        fragment.viewModel.openNewbuildActivity(fragment.requireContext(), fragment.newbuildId)
    }
}
