/*
 * Opens the map search for the current realty's parent type id, passing null when no realty is
 * loaded, then logs the inspected-adverts analytic and contacts-block action 2.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

internal class OpenInspectedAdvertsClickAction(
    private val owner: FinalPageSecondaryRealtyFragment
) : () -> Unit {

    override fun invoke() {
        owner.openMapSelectedSearchActivity(owner.secondaryRealty?.realty?.realtyTypeParentId)
        owner.sendAnalytic("event_open_inspected_usr_adverts")
        owner.sendEventActionInContactsBlock(2)
    }
}
