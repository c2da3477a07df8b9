/*
 * Opens the agency's page, built from the owner's language string and the agency id and titled
 * with the agency name or an empty string, then reports contacts-block action 6.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.core_api.dto.AgencyData

internal class AgencyContactClickAction(
    private val owner: FinalPageSecondaryRealtyFragment,
    private val data: AgencyData
) : () -> Unit {

    override fun invoke() {
        owner.openWebActivity(
            "https://listings.example/" + owner.langStr + "/agency-" + data.agencyId + ".html",
            data.name ?: ""
        )
        owner.sendEventActionInContactsBlock(6)
    }
}
