/*
 * Callback that passes the winner's URL, empty when null, and the given link text to the
 * fragment's openWebActivity via the manager.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.dom.newbuild_realty_v2.model.RiaWinner

internal class OpenWinnerUrlAction(
    private val manager: NewbuildUIManager,
    private val riaWinner: RiaWinner,
    private val urlText: String
) : () -> Unit {
    override fun invoke() {
        manager.fragment
            .openWebActivity(
                riaWinner.url.orEmpty(),
                urlText
            )
    }
}
