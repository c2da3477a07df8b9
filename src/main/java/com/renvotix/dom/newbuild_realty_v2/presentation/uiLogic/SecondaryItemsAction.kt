/*
 * Callback that asks the manager to show secondary realty items for its search URL.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

internal class SecondaryItemsAction(
    private val manager: NewbuildUIManager,
    private val searchUrl: String
) : () -> Unit {
    override fun invoke() {
        manager.showSecondaryRealtyItems(
            searchUrl
        )
    }
}
