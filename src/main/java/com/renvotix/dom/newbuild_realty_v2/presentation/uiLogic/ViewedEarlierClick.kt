/*
 * Handles a tap on a previously viewed recommendation. Because it implements Function1, it can be
 * passed wherever a (String) -> Unit is expected.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.common.events.EventSender
import com.renvotix.common.util.openFinalPageNewbuild
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

internal class ViewedEarlierClick(
    private val fragment: FinalPageNewbuildFragment
) : Function1<String, Unit> {
    override fun invoke(propertyId: String) {
        EventSender.sendAnalytic("newbuild_previous_recom_clicked")
        // The analytics event is already sent at this point. In offline mode a toast is shown
        // instead of navigating.
        if (fragment.workWithOfflineData) {
            fragment.showToastOfflineMode()
        } else {
            fragment.requireContext().let {
                it.openFinalPageNewbuild(propertyId)
            }
        }
    }
}
