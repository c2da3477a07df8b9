/*
 * Opens the district estimation page for the owner's districtId under its language path, titled
 * with the estimation_of_district string. It then logs the add_feedback_view_advert analytic and,
 * only when secondaryRealty is present, sends Event527 with ADD_FEEDBACK and the form type.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.events.Event527
import com.renvotix.dom.final_page_secondary_realty_redesign.R

internal class DistrictEstimationClickAction(
    private val owner: FinalPageSecondaryRealtyFragment
) : () -> Unit {

    override fun invoke() {
        owner.openWebActivity(
            "https://listings.example/" + owner.langStr + "/rate-region/" + owner.districtId,
            owner.getString(R.string.estimation_of_district)
        )
        owner.sendAnalytic("add_feedback_view_advert")
        owner.secondaryRealty?.let {
            owner.viewModel.sendEvent527(
                it,
                Event527.ActionBlock.ADD_FEEDBACK,
                owner.formType
            )
        }
    }
}
