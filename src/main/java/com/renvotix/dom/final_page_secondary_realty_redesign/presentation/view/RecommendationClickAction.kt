/*
 * Handles a tap on a recommended advert at the given list position. Newbuild items build a
 * plan-view intent with plan and section ids. Other items build a secondary-realty intent with
 * advert, user, agency and district ids plus a fixed referral extra. Either intent is launched
 * through the owner's notepadRecommendationLauncher, while the Event327 and the analytic call are
 * sent in every case.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.content.Intent
import com.renvotix.common.events.Event327
import com.renvotix.common.events.EventSender
import com.renvotix.core_api.dto.Recommendations

internal class RecommendationClickAction(
    private val recommendations: Recommendations,
    private val owner: FinalPageSecondaryRealtyFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        if (recommendations.isNewbuild) {
            val notepadRealtyDetail = Intent("VIEW_ADVERT_NEWBUILD_PLAN")
            // resolveActivity returns null when no installed activity handles the action, so in
            // that case nothing is launched.
            if (notepadRealtyDetail.resolveActivity(owner.requireContext().packageManager) != null) {
                notepadRealtyDetail.putExtra("planId", recommendations.planId)
                notepadRealtyDetail.putExtra("sectionId", recommendations.sectionId)
                owner.notepadRecommendationLauncher.launch(notepadRealtyDetail)
            }
            // Item type 6 is sent here with planId as the proposal id, while the secondary branch
            // sends 5 with realtyId.
            EventSender.send(
                Event327.Builder()
                    .setItemType(6)
                    .setFormType(owner.formType)
                    .setPosition(position)
                    .setProposalId(recommendations.planId)
                    .build()
            )
            owner.sendAnalytic("view_advert_newbuild_another_realtys")
        } else {
            val notepadRealtyDetail = Intent("VIEW_ADVERT_SECONDARY_REALTY")
            if (notepadRealtyDetail.resolveActivity(owner.requireContext().packageManager) != null) {
                notepadRealtyDetail.putExtra("advert_id", recommendations.realtyId)
                notepadRealtyDetail.putExtra(
                    "user_id_advert",
                    recommendations.userId
                )
                notepadRealtyDetail.putExtra("agency_id", recommendations.agencyId)
                notepadRealtyDetail.putExtra("district_id", recommendations.district)
                // Every secondary recommendation launch carries a fixed referal_id of 30.
                notepadRealtyDetail.putExtra("referal_id", 30)
                owner.notepadRecommendationLauncher.launch(notepadRealtyDetail)
            }
            EventSender.send(
                Event327.Builder()
                    .setItemType(5)
                    .setFormType(owner.formType)
                    .setPosition(position)
                    .setProposalId(recommendations.realtyId)
                    .build()
            )
            owner.sendAnalytic("view_advert_secondary_another_realtys")
        }
    }
}
