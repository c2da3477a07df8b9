/*
 * Callback that receives a URL and hands only that URL to the fragment's openWebActivity.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

internal class WebLinkAction(
    private val thisWith: FinalPageNewbuildFragment
) : (String) -> Unit {
    override fun invoke(url: String) {
        thisWith.apply {
            openWebActivity(url)
        }
    }
}
