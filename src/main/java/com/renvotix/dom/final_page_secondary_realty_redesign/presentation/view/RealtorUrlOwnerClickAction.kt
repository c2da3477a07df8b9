/*
 * Opens the realtor URL in the owner's web activity, titled with the owner data name or an empty
 * string. No event is sent.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.core_api.dto.RealtyData

internal class RealtorUrlOwnerClickAction(
    private val owner: FinalPageSecondaryRealtyFragment,
    private val realtorUrl: String,
    private val realtyData: RealtyData
) : () -> Unit {

    override fun invoke() {
        owner.openWebActivity(realtorUrl, realtyData.ownerData.name ?: "")
    }
}
