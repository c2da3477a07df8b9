/*
 * Opens the general planning screen for this newbuild with the tapped price and title. When the
 * fragment is working with offline data, it only shows the offline-mode toast.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.GeneralPlanningNewbuildActivity

class PlanningOpenCallback(
    private val fragment: FinalPageNewbuildFragment,
    private val manager: NewbuildUIManager
) : (String, String) -> Unit {

    override fun invoke(price: String, titleString: String) {
        if (fragment.workWithOfflineData) {
            fragment.showToastOfflineMode()
        } else {
            // The context and newbuild id come through manager.fragment, not the fragment held
            // here. The callback's price becomes releaseValue and its title becomes roomValue.
            GeneralPlanningNewbuildActivity.openGeneralPlanningNewbuild(
                context = manager.fragment.requireContext(),
                newbuildId = manager.fragment.newbuildId,
                releaseValue = price,
                roomValue = titleString
            )
        }
    }
}
