/*
 * Internal no-argument action that tells the view model to show the section selection screen.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

internal class ShowSectionSelectScreenAction(private val viewModel: PlanningFilterViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.showSectionSelectScreen()
    }
}
