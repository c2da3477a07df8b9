/*
 * Builds a click handler that logs a visit-request analytics event, then opens the visit flow.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.renvotix.common.events.EventSender

class AppointmentRequestClick(fragment: GeneralPlanningNewbuildFragment) {
    val fragment = fragment

    val onClickAction: () -> Unit = onClickAction@{
        EventSender.sendAnalytic("visit_request_button_clicked")
        // When connectWithUser is null nothing opens, but the event above has already been sent.
        fragment.connectWithUser?.startVisitConsultationActivity()
    }
}
