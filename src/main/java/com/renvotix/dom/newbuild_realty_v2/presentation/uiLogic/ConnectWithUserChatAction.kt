/*
 * Wraps the fragment in a no-argument function value that calls its openChat when invoked.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

class ConnectWithUserChatAction(
    private val thisWith: FinalPageNewbuildFragment
) : () -> Unit {
    override fun invoke() {
        thisWith.openChat()
    }
}
