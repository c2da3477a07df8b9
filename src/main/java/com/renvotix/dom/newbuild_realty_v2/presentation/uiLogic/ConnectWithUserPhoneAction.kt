/*
 * Private callback that shows the newbuild phone dialog through the fragment's connectWithUser.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

private class ConnectWithUserPhoneAction(
    private val thisWith: FinalPageNewbuildFragment
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached to an activity.
        thisWith.connectWithUser.showNewbuildPhoneDialog(
            thisWith.requireActivity()
                .supportFragmentManager
        )
    }
}
