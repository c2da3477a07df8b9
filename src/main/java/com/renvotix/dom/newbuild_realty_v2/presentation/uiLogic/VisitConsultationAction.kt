package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

internal class VisitConsultationAction(
    private val thisWith: FinalPageNewbuildFragment
) : () -> Unit {
    /**
     * Always passes isWorking = false: the developer is not working now.
     */
    override fun invoke() {
        thisWith.apply {
            // the first parameter keeps its default, only the second one is passed
            connectWithUser.startVisitConsultationActivity(isWorking = false)
        }
    }
}
