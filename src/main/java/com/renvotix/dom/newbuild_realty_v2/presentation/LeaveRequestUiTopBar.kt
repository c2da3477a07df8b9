/*
 * Composes the fragment's top bar by calling its member composable with the fragment as receiver.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import androidx.compose.runtime.Composable

class LeaveRequestUiTopBar(private val fragment: LeaveRequestNewBuildFragment) {

    @Composable
    operator fun invoke() {
        with(fragment) {
            LeaveRequestTopBar()
        }
    }
}
