/*
 * Builds a click handler that opens the visit/consultation screen with true as its argument,
 * without sending an analytics event.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

class ConsultationRequestClick(fragment: GeneralPlanningNewbuildFragment) {
    val fragment = fragment

    val onClickAction: () -> Unit = onClickAction@{
        fragment.connectWithUser?.startVisitConsultationActivity(true)
    }
}
