/*
 * Builds a click handler that logs a phone-click event and shows the newbuild phone dialog through
 * the fragment's connectWithUser.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.renvotix.common.events.EventSender

class SellerPhoneClick(fragment: GeneralPlanningNewbuildFragment) {
    val fragment = fragment

    val onClickAction: () -> Unit = onClickAction@{
        EventSender.sendAnalytic("click_phone_general_layout")
        // The event is sent even when connectWithUser is null. Returning early here also skips the
        // requireActivity call.
        if (fragment.connectWithUser == null) return@onClickAction
        fragment.requireActivity().supportFragmentManager.let {
            fragment.connectWithUser?.showNewbuildPhoneDialog(
                it
            )
        }
    }
}
