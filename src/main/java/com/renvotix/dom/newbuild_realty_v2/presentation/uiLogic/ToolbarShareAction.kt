/*
 * Asks the activity mediator to share the newbuild advert when the share icon is clicked. A null
 * mediator makes the click do nothing.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class ToolbarShareAction(
    private val fragment: FinalPageNewbuildFragment
) : () -> Unit {

    override fun invoke() {
        fragment.activityMediator?.shareNewbuildAdvert()
    }
}
