/*
 * Click callback that sends an analytics event, then has the fragment's connectWithUser, when
 * non-null, show the newbuild phone dialog through the activity's fragment manager.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.renvotix.common.events.EventSender

internal class PhoneClickAction(
    private val fragment: GeneralPlanningNewbuildFragment
) : () -> Unit {
    override fun invoke() {
        EventSender.sendAnalytic("click_phone_general_layout")
        with(fragment) {
            connectWithUser?.showNewbuildPhoneDialog(
                requireActivity().supportFragmentManager
            )
        }
    }

}
