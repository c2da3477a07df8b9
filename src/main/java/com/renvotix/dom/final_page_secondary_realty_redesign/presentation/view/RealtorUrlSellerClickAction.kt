/*
 * Opens the realtor URL titled with the seller name, then reports contacts-block action 1. The
 * seller name must be non-null here, because the !! operator throws otherwise.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

internal class RealtorUrlSellerClickAction(
    private val owner: FinalPageSecondaryRealtyFragment,
    private val realtorUrl: String,
    private val sellerNameValue: String?
) : () -> Unit {

    override fun invoke() {
        owner.openWebActivity(realtorUrl, sellerNameValue!!)
        owner.sendEventActionInContactsBlock(1)
    }
}
