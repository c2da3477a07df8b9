/*
 * Handles a click on an "also will be interesting" recommendation. It first logs an analytics
 * event. If the fragment is working with offline data, it shows the offline-mode toast and stops.
 * Otherwise it opens the final newbuild page for the clicked id.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.common.events.EventSender
import com.renvotix.common.util.openFinalPageNewbuild
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class SetupAlsoWillBeInterestItemClick constructor(private val fragment: FinalPageNewbuildFragment): (String) -> Unit {
    override fun invoke(id: String) {
        EventSender.sendAnalytic("newbuild_interest_recom_clicked")
        // The analytics event above is sent before this check, so clicks made offline are still
        // logged.
        if (fragment.workWithOfflineData) {
            fragment.showToastOfflineMode()
            return
        }
        fragment.requireContext().openFinalPageNewbuild(id)
    }
}
