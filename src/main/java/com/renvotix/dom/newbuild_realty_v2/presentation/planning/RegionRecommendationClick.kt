/*
 * Handles a click on a region recommendation. It sends an analytics event and starts an activity
 * for an implicit action, passing the plan and section ids as extras.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import android.content.Intent

import com.renvotix.common.events.EventSender

internal class RegionRecommendationClick(
    private val fragment: GeneralPlanningNewbuildFragment
) : (Int, Int) -> Unit {
    override fun invoke(planId: Int, sectionId: Int) {
        EventSender.sendAnalytic("newbuild_region_recom_clicked")
        val appropriateFlat = Intent("VIEW_ADVERT_NEWBUILD_PLAN")
        val resolveInfo =
            appropriateFlat.resolveActivity(fragment.requireContext().packageManager)
        // The activity starts only when one resolves for the action. Otherwise the click ends
        // after the analytics event with no visible effect.
        if (resolveInfo != null) {
            appropriateFlat.putExtra("planId", planId)
            appropriateFlat.putExtra("sectionId", sectionId)
            fragment.startActivity(appropriateFlat)
        }
    }
}
