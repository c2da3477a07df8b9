/*
 * Opens the internet inspector URL through the owner fragment, then reports that click as an
 * event.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

internal class InternetInspectorFirstClickAction(
    private val owner: FinalPageSecondaryRealtyFragment
) : () -> Unit {

    override fun invoke() {
        owner.openInternetInspectorUrl()
        owner.sendEventInternetInspectorUrlClicked()
    }
}
