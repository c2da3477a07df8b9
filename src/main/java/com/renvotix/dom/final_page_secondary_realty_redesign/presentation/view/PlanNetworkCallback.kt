package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.core_api.dto.Newbuild

/**
 * Opens the newbuild's plans page once the device is online; a missing newbuild name gives an
 * empty title.
 */
internal class PlanNetworkCallback(
    private val fragment: FinalPageSecondaryRealtyFragment,
    private val planUrl: String,
    private val newbuild: Newbuild
) : () -> Unit {
    override fun invoke() {
        fragment.openWebActivity(planUrl, newbuild.name.orEmpty())
    }
}
