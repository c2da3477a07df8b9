package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

private class VisitConsultationAction(
    private val thisWith: FinalPageNewbuildFragment
) : () -> Unit {
    /**
     * Always passes isOnlineConsultation = false, so this path never starts an online
     * consultation.
     */
    override fun invoke() {
        thisWith.apply {
            // the first parameter keeps its default, only the second one is passed
            connectWithUser.startVisitConsultationActivity(isOnlineConsultation = false)
        }
    }
}
