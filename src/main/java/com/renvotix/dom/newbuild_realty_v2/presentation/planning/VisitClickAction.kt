/*
 * Click callback that has the fragment's connectWithUser, when non-null, start the visit
 * consultation activity with true.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

internal class VisitClickAction(
    private val fragment: GeneralPlanningNewbuildFragment
) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            connectWithUser?.startVisitConsultationActivity(true)
        }
    }


}
