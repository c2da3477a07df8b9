/*
 * Click callback that passes sending the estate request to the fragment's view model.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

class SendEstateRequest(private val fragment: LeaveRequestNewBuildFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.sendEstateRequest()
    }
}
