/*
 * Starts a visit consultation through the fragment's connectWithUser, and does nothing when that
 * is null.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

internal class ConsultationAction(private val fragment: GeneralPlanningNewbuildFragment): () -> Unit {
    override fun invoke() {
        fragment.connectWithUser?.startVisitConsultationActivity(true)
    }
}
