/*
 * Handles the back icon by finishing the host activity. When the fragment has no activity, the ?.
 * call skips it.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class ToolbarBackAction(
    private val fragment: FinalPageNewbuildFragment
) : () -> Unit {

    override fun invoke() {
        fragment.activity?.finish()
    }
}
