/*
 * Handles the result of loading secondary listings. A non-empty result reveals the button and has
 * the manager show the other sellers' list.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.compose.runtime.MutableState

import com.renvotix.common.dto.SecondaryRealtyAllId
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class SecondaryItemsCallback(
    private val showButton: MutableState<Boolean>,
    private val manager: NewbuildUIManager,
    private val fragment: FinalPageNewbuildFragment
) : (SecondaryRealtyAllId?) -> Unit {

    override fun invoke(items: SecondaryRealtyAllId?) {
        // A null result and a zero count are handled the same way: they only end the loading
        // status and leave the button as it was.
        if (items != null && items.count > 0) {
            showButton.value = true
            manager.showAnotherSellersList(items)
        } else {
            fragment.hideLoadingViewStatus()
        }
    }
}
