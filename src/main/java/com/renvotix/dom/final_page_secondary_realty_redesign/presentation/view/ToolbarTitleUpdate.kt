/*
 * Pushes the owner fragment's toolbar title and then its subtitle into the given toolbar mediator.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.interfaces.ToolbarMediator

internal fun updateToolbarTitles(
    mediator: ToolbarMediator,
    owner: FinalPageSecondaryRealtyFragment
) {
    mediator.setToolbarTitle(owner.toolbarTitle)
    mediator.setToolbarSubtitle(owner.toolbarSubTitle)
}
