/*
 * Callback that runs the hosting activity's back-press handling from the fragment.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

class NavigateBack(private val fragment: LeaveRequestNewBuildFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
